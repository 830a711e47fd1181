package unnamed;

import android.content.Context;

public interface WeixinLoginApi {
    void loginWeixin(Context context, Callback2 callback);

    void logoutWeixin(Context context, Callback2 callback);
}
