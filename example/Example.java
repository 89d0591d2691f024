/*
 * Walks one referral through DbMain: registers a referrer and a referred user, prints the link and
 * referral count, records a type-1 order of 1.80 and credits the same amount, then requests and
 * performs a withdrawal, printing the balance and total earned.
 */
import com.lordatix.db.DbMain;

//示例：一个推荐人、一个被推荐用户、一笔订单、返利和提现
public class Example {
    public static void main(String[] args) {
        DbMain dbMain = new DbMain();
        dbMain.addNewUser("example_referrer", "mm_10_20_30001", "");
        dbMain.addNewUser("example_friend", "mm_10_20_30002", "example_referrer");
        System.out.println("referrer of example_friend: " + dbMain.getParentIdByChildId("example_friend"));
        System.out.println("level-1 referrals of example_referrer: " + dbMain.getLever1Number("example_referrer"));

        dbMain.addDingDan("example_referrer", "level-1 order", "example_order_1", "1.80", 1);
        dbMain.addMoney("example_referrer", "1.80");
        System.out.println("level-1 order money: " + dbMain.getLever1Money("example_referrer"));
        System.out.println("balance: " + dbMain.getLeftMoney("example_referrer"));

        dbMain.addTixianRequest("example_referrer");
        // The test shows tiXian leaves the balance alone unless a withdrawal request is open, so
        // addTixianRequest must come first.
        dbMain.tiXian("example_referrer");
        System.out.println("after withdrawal, balance: " + dbMain.getLeftMoney("example_referrer")
                + ", total earned: " + dbMain.getTotalMoney("example_referrer"));
    }
}
