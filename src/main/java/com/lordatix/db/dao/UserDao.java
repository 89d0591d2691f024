/*
 * Declares user-row creation, lookups by id, pid or adzoneId, balance changes, the two counter
 * increments and balance clearing.
 */
package com.lordatix.db.dao;

import com.lordatix.entity.User;

import java.math.BigDecimal;

public interface UserDao {
   boolean addUser(String id, String pid);

   boolean addMoney(String id,BigDecimal money);

   boolean decreaseMoney(String id, BigDecimal money);

   User getUserById(String id);

   User getUserByPid(String pid);

   User getUserByAdzoneId(String adzoneId);

   boolean addFirstNumber(String id);

   boolean addSecondNumber(String id);

   boolean tiXian(String id);
}
