package unnamed;

import android.content.Context;

/**
 * 责任链处理者
 */
public interface ChainHandler {

    /**
     * 处理请求
     *
     * @param context 上下文
     * @param json    携带信息
     * @return 是否处理成功
     */
    boolean handle(Context context, String json);

    /**
     * 设置下一个处理者
     *
     * @param next 责任链上的下一个环节
     */
    void setNext(ChainHandler next);

    /**
     * 获取下一个处理者
     */
    ChainHandler getNext();
}
