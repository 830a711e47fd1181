/*
 * Builds three endpoint URLs once at class load, each being the AppIdentity host followed by two
 * decoded segments. BASE_URL is read only during static initialisation, so a host changed later is
 * not reflected in these paths.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.AppIdentity;

public class PathConstants {
    private static final String BASE_URL = AppIdentity.getHost();


    static final String PATH_A = BASE_URL + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{});

    static final String PATH_B = BASE_URL + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{});

    static final String PATH_C = BASE_URL + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{});

    /** The game-account registration path (GameAccountRegistrar): the first of the paths, which nothing else reads. */
    static final String GAME_ACCOUNT_REGISTER = PATH_A;
}
