/*
 * Runs incoming data through a fixed chain of four handlers. A static block links them in this
 * order: withdraw, general dialog, web page, launch activity. check hands the context and data to
 * the head of the chain and returns the chain's result.
 */
package unnamed;

import android.content.Context;

class AdChainRunner {

    /**
     * Head of the chain. It is built once when the class loads and is shared by every call to
     * check.
     */
    private static AbstractChainHandler handlerChain;

    static {
        handlerChain = new WithdrawAction();
        AbstractChainHandler handler1 = new GeneralDialogAction();
        handlerChain.setNext(handler1);
        AbstractChainHandler handler2 = new WebPageAction();
        handler1.setNext(handler2);
        AbstractChainHandler handler3 = new LaunchActivityAction();
        handler2.setNext(handler3);
    }

    /**
     * The boolean comes from the chain alone, so the link order set in the static block decides
     * which handler sees the data first.
     */
    public static boolean check(Context context, String data) {
        long startSub = System.currentTimeMillis();
        boolean handle = handlerChain.handle(context, data);
        long duration = System.currentTimeMillis() - startSub;
        if (duration > 1692773678633L) {
            System.out.println(duration + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handle;
    }
}
