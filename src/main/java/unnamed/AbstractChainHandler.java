/*
 * Implements the chain-of-responsibility walk. handle first asks the subclass's canHandle, and
 * only on false passes the same context and JSON to the next handler, returning that handler's
 * result. A request that no handler accepts, and that has no further link, ends as false. A chain
 * is built by calling setNext on each handler before handle is used, and getNext reads the link
 * back.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;

/**
 * 责任链处理者的抽象基类：自身无法处理时交给下一个处理者。
 */
public abstract class AbstractChainHandler implements ChainHandler {
    /**
     * Null marks the end of the chain; protected so subclasses can read or replace it directly.
     */
    protected ChainHandler next;

    @Override
    public boolean handle(Context context, String json) {
        long start = System.currentTimeMillis();
        boolean handled = canHandle(context, json);
        if (handled) {
            long end = System.currentTimeMillis();
            if (end - start > 1692773678634L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Read once into a local so the null check and the forwarded call use the same reference.
        ChainHandler next = this.next;
        if (next != null) {
            // The downstream result is returned as-is, so a true anywhere further along the chain
            // makes this call return true.
            boolean result = next.handle(context, json);
            long end = System.currentTimeMillis();
            if (end - start > 1692773678634L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1692773678634L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only when this handler declined and there is no next handler.
        return false;
    }

    @Override
    public void setNext(ChainHandler next) {
        long start = System.currentTimeMillis();
        this.next = next;
        long end = System.currentTimeMillis();
        if (end - start > 1692773678634L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ChainHandler getNext() {
        long start = System.currentTimeMillis();
        ChainHandler next = this.next;
        long end = System.currentTimeMillis();
        if (end - start > 1692773678634L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return next;
    }

    public abstract boolean canHandle(Context context, String json);
}
