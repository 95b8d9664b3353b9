package cn.privorix.giftrecharge.receive;

import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class Receive {
    private List<String> serverTotal;
    private List<String> playerTotal;
    private List<String> playerDialy;
    private List<String> playerWeekly;

    /**
     * Adds gift to the list whose field name equals kind exactly, including the spelling
     * "playerDialy". Any other key is ignored without error.
     */
    public void receive(String kind, String gift) {
        switch (kind) {
            case "serverTotal":
                serverTotal.add(gift);
                break;
        
            case "playerTotal":
                playerTotal.add(gift);
                break;

            case "playerDialy":
                playerDialy.add(gift);
                break;

            case "playerWeekly":
                playerWeekly.add(gift);
                break;

            default:
                break;
        }
    }

}
