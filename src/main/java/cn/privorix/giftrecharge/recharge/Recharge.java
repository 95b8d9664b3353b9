/*
 * Holds one player's total, daily and weekly recharge amounts, and recharge adds the same amount
 * to all three at once.
 */
package cn.privorix.giftrecharge.recharge;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
public class Recharge {
    
    private int total;
    private int daily;
    private int weekly;
    
    public void recharge(int money) {
        this.total += money;
        this.daily += money;
        this.weekly += money;
    }
}
