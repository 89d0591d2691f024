create database if not exists lordatix character set utf8mb4;
use lordatix;

create table if not exists user(
    id varchar(64) primary key,
    pid varchar(64),
    adzoneId varchar(32),
    leftMoney decimal(12,2),
    totalMoney decimal(12,2),
    firstNumber int,
    secondNumber int
) character set utf8mb4;

create table if not exists userConn(
    parentId varchar(64),
    childId varchar(64)
) character set utf8mb4;

create table if not exists dingDan(
    wxid varchar(64),
    title varchar(255),
    number varchar(64),
    money decimal(12,2),
    type int,
    date datetime
) character set utf8mb4;

create table if not exists tixianRequest(
    wxid varchar(64),
    date datetime,
    type varchar(16)
) character set utf8mb4;

create table if not exists userRequest(
    wxid varchar(64),
    hello varchar(255),
    date datetime,
    type varchar(16)
) character set utf8mb4;
