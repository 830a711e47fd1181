/*
 * Captures every argument of one ad-linked coin operation and, when run, forwards them unchanged
 * to CoinRepository.requestOperateCoinWithAd. This lets that call be posted to any executor or
 * handler. The fields are public and final, so the values are fixed at construction.
 */
package unnamed;

import com.telmeno.core.support.functions.common.CallBackErrorListener;
import com.telmeno.core.support.functions.common.CallBackListener;

public final class OperateCoinWithAdRunnable implements Runnable
{
    /**
     * The last argument is stored in the field named listener. amount is a boxed Double that can
     * be null, while adAmount is a primitive.
     */
    public OperateCoinWithAdRunnable(CoinRepository repository, String userId, int operateType, Double amount, String note, double adAmount, String adId, String adSource, String adPosition, String adUnit, CallBackErrorListener errorListener, CallBackListener callBackListener)
    {
        this.repository = repository;
        this.userId = userId;
        this.operateType = operateType;
        this.amount = amount;
        this.note = note;
        this.adAmount = adAmount;
        this.adId = adId;
        this.adSource = adSource;
        this.adPosition = adPosition;
        this.adUnit = adUnit;
        this.errorListener = errorListener;
        this.listener = callBackListener;
    }

    @Override
    public final void run()
    {
        // Argument order here matches the constructor's, with both callbacks passed last.
        this.repository.requestOperateCoinWithAd(this.userId, this.operateType, this.amount, this.note, this.adAmount, this.adId, this.adSource, this.adPosition, this.adUnit, this.errorListener, this.listener);
    }

    public final CoinRepository repository;
    public final String userId;
    public final int operateType;
    public final Double amount;
    public final String note;
    public final double adAmount;
    public final String adId;
    public final String adSource;
    public final String adPosition;
    public final String adUnit;
    public final CallBackErrorListener errorListener;
    public final CallBackListener listener;
}
