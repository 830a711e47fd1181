package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentRegistry;
import com.syvetor.vipgift.StringDecoder;

/**
 * Group code processing tool
 * Generate/parse userToken, calculate user groups
 */
public class GroupCodeUtils {

    /** Invalid group value */
    public static final int INVALID_GROUP = -1;

    /**
     * Generate a user token
     *
     * @param groupCode group number and token number joined by a separator
     * @return The generated userToken, or an empty string if none matches
     */
    public static String generateToken(String groupCode) {
        String str = "";

        try {
            String[] splitSign = groupCode.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int groupNumber = Integer.parseInt(splitSign[0]);   // Target group number
            int tokenNum = Integer.parseInt(splitSign[1]);      // Token range number

            int arrayLength = 41;    // Number of ids in each token range
            int startId = 0 + arrayLength * (tokenNum - 1);
            int endId = startId + arrayLength - 1;

            // Scan the id range of the token number until the last hex digit maps to the target group
            for (int i = startId; i <= endId; i++) {
                // Integer to hexadecimal string of at least 3 digits, which getTrailingGroup reads
                String hex = String.format("%03x", i);

                int num = charToGroup8(hex.charAt(hex.length() - 1));
                if (num == groupNumber) {
                    str = String.valueOf(System.currentTimeMillis()) + hex;
                    return str;
                }
            }
        } catch (Exception e) {
        }
        return str;
    }

    /**
     * Generate the group code required by the server based on the user token information
     *
     * @param userToken userToken
     * @return group of the last character and group of the last 3 characters, joined by a separator
     */
    public static String composeCode(String userToken) {
        return getLastCharGroup(userToken) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTrailingGroup(userToken);
    }

    public static int getCurrentGroup() {
        String userToken = ComponentRegistry.ComponentParamProvider.getInstance().getParams().getUserToken();
        if (TextUtils.isEmpty(userToken) || userToken.length() < 1) return INVALID_GROUP;
        return charToGroup8(userToken.charAt(userToken.length() - 1));
    }

    /**
     * Get the group number 1-8 corresponding to the last character of the token
     */
    public static int getLastCharGroup(String userToken) {
        if (TextUtils.isEmpty(userToken) || userToken.length() < 1) return 777;
        return charToGroup8(userToken.charAt(userToken.length() - 1));
    }

    public static int charToGroup8(char aChar) {
        int i = aChar;
        if (i >= 97) {// Lowercase a-f maps to 10-15
            i = i - 87;
        }

        int a = 1;
        try {
            a += i % 8;
        }catch (Exception e){}
        return a;
    }

    /**
     * Get the group number of the token from its last 3 hex characters, 41 ids per group
     */
    public static int getTrailingGroup(String userToken) {
        try {
            if (TextUtils.isEmpty(userToken) || userToken.length() < 3) return 1;

            char char1 = userToken.charAt(userToken.length() - 3);
            char char2 = userToken.charAt(userToken.length() - 2);
            char char3 = userToken.charAt(userToken.length() - 1);

            int i1 = charToNibble(char1);
            int i2 = charToNibble(char2);
            int i3 = charToNibble(char3);

            return (i1 * 256 + i2 * 16 + i3) / 41 + 1;
        } catch (Exception ex) {
        }
        return 1;
    }

    public static int charToNibble(char aChar) {
        int i = aChar;
        if (i >= 97) {// Lowercase a-f maps to 10-15
            i = i - 87;
        }

        int a = 1;
        try {
            a = i % 16;
        }catch (Exception e){}
        return a;
    }

    /**
     * Determine whether the current user group is in a list of user groups, with 8 groups.
     * @param groupIds group ids joined by a separator
     */
    public static boolean isInGroupList(String groupIds){
        if(TextUtils.isEmpty(groupIds))return false;
        
        int userToken = getCurrentGroup();
        String group = String.valueOf(userToken);
        try {
           String[] ids =groupIds.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
           for(String id:ids){
               if(group.equals(id)) return true;
           }
        }catch (Exception e){
            return false;
        }

        return false;

    }
}
