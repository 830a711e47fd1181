/*
 * Fans each ad lifecycle event out to an optional primary listener first and then to every
 * non-null entry of a listener list, in list order. Events that exist only on IAdListener2
 * (stimulate failure, extra reward and the ErrorInfo form of show failure) reach only targets that
 * implement IAdListener2, and plain IAdListener targets are skipped for them. A show failure
 * reaches each target in both forms: the no-argument variant builds a default ErrorInfo and routes
 * through the ErrorInfo variant. The list is stored by reference, so entries added to or removed
 * from it later change who receives later events.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.bean.ExtraRewardInfo;

import java.util.List;

/**
 * Implements IAdListener2 itself, so a dispatcher can be handed anywhere a single listener is
 * expected and will forward each event to its whole set.
 */
public class AdListenerDispatcher implements IAdListener2 {
    /**
     * Optional; when null it is skipped, otherwise it always hears an event before any list entry.
     * Unlike the list it is not final, so setPrimaryListener can swap it after construction.
     */
    private IAdListener primaryListener;
    /**
     * May be null, in which case only the primary listener is notified; null elements inside the
     * list are skipped one by one rather than ending the loop.
     */
    private final List<IAdListener> listeners;
    /**
     * Replaces the current primary listener; passing null turns off primary delivery while the
     * list keeps receiving events.
     */
    public void setPrimaryListener(IAdListener primaryListener) {
        long startTime = System.currentTimeMillis();
        this.primaryListener = primaryListener;
        long escapeTime = (System.currentTimeMillis() - startTime);
        if(escapeTime > 1692773678515L)System.out.println(escapeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds a dispatcher with no primary listener, so events go to the list only until
     * setPrimaryListener is called.
     */
    public AdListenerDispatcher(List<IAdListener> listeners) {
        this(null, listeners);
    }

    /**
     * Both arguments may be null; the list reference is kept as given rather than copied.
     */
    public AdListenerDispatcher(IAdListener primaryListener, List<IAdListener> listeners) {
        this.primaryListener = primaryListener;
        this.listeners = listeners;
    }

    @Override
    public void onAdLoaded() {
        long startTime = System.currentTimeMillis();
        // The primary listener is called before the loop, so with a primary P and a list [A, null,
        // B] the call order is P, A, B.
        if (primaryListener != null) {
            primaryListener.onAdLoaded();
        }
        if (listeners != null) {
            for (IAdListener listener : listeners) {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        }
        long escapeTime = (System.currentTimeMillis() - startTime);
        if(escapeTime > 1692773678515L)System.out.println(escapeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The reason string is passed unchanged, null included, to each target.
     */
    @Override
    public void onAdFailed(String errorReason) {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdFailed(errorReason);
        }
        if (listeners != null) {
            for (IAdListener listener : listeners) {
                if (listener != null) {
                    listener.onAdFailed(errorReason);
                }
            }
        }
        long escapeTime = (System.currentTimeMillis() - startTime);
        if(escapeTime > 1692773678515L)System.out.println(escapeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdClicked() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdClicked();
        }
        if (listeners != null) {
            for (IAdListener listener : listeners) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        }
        long escapeTime = (System.currentTimeMillis() - startTime);
        if(escapeTime > 1692773678515L)System.out.println(escapeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdShowed() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdShowed();
        }
        if (listeners != null) {
            for (IAdListener listener : listeners) {
                if (listener != null) {
                    listener.onAdShowed();
                }
            }
        }
        long escapeTime = (System.currentTimeMillis() - startTime);
        if(escapeTime > 1692773678515L)System.out.println(escapeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdShowFailed() {
        // Builds an ErrorInfo with code -500 and an empty message and hands it to
        // onAdShowFailed(ErrorInfo), which calls the plain onAdShowFailed() on each target rather
        // than on this dispatcher, so control does not loop back into this method.
        long startTime = System.currentTimeMillis();
        ErrorInfo errorInfo = new ErrorInfo();
        errorInfo.setCode(-500);
        errorInfo.setMessage("");
        onAdShowFailed(errorInfo);
        long escapeTime = (System.currentTimeMillis() - startTime);
        if(escapeTime > 1692773678515L)System.out.println(escapeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdClosed() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdClosed();
        }
        if (listeners != null) {
            for (IAdListener listener : listeners) {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        }

        long escapeTime = (System.currentTimeMillis() - startTime);
        if(escapeTime > 1692773678515L)System.out.println(escapeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onSkippedVideo() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onSkippedVideo();
        }
        if (listeners != null) {
            for (IAdListener listener : listeners) {
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }
        }
        long escapeTime = (System.currentTimeMillis() - startTime);
        if(escapeTime > 1692773678515L)System.out.println(escapeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onVideoFinish() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onVideoFinish();
        }
        if (listeners != null) {
            for (IAdListener listener : listeners) {
                if (listener != null) {
                    listener.onVideoFinish();
                }
            }
        }
        long escapeTime = (System.currentTimeMillis() - startTime);
        if(escapeTime > 1692773678515L)System.out.println(escapeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Success has no IAdListener2 restriction, while its counterpart onStimulateFail reaches
     * IAdListener2 targets only.
     */
    @Override
    public void onStimulateSuccess() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onStimulateSuccess();
        }
        if (listeners != null) {
            for (IAdListener listener : listeners) {
                if (listener != null) {
                    listener.onStimulateSuccess();
                }
            }
        }
        long escapeTime = (System.currentTimeMillis() - startTime);
        if(escapeTime > 1692773678515L)System.out.println(escapeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onStimulateFail(ErrorInfo errorInfo) {
        long startTime = System.currentTimeMillis();
        // Only targets implementing IAdListener2 have this callback; with a list of [plain A,
        // IAdListener2 B], only B is told.
        if (primaryListener != null && primaryListener instanceof IAdListener2) {
            ((IAdListener2) primaryListener).onStimulateFail(errorInfo);
        }
        if (listeners != null) {
            for (IAdListener listener : listeners) {
                if (listener != null && listener instanceof IAdListener2) {
                    ((IAdListener2) listener).onStimulateFail(errorInfo);
                }
            }
        }
        long escapeTime = (System.currentTimeMillis() - startTime);
        if(escapeTime > 1692773678515L)System.out.println(escapeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onRewardFinish() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onRewardFinish();
        }
        if (listeners != null) {
            for (IAdListener listener : listeners) {
                if (listener != null) {
                    listener.onRewardFinish();
                }
            }
        }
        long escapeTime = (System.currentTimeMillis() - startTime);
        if(escapeTime > 1692773678515L)System.out.println(escapeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        long startTime = System.currentTimeMillis();
        // Each IAdListener2 target first gets the ErrorInfo form and then the plain no-argument
        // form, so it hears one failure twice; plain IAdListener targets get only the no-argument
        // form. The primary is fully handled, in both forms, before the first list entry.
        if (primaryListener != null) {
            if (primaryListener instanceof IAdListener2) {
                ((IAdListener2) primaryListener).onAdShowFailed(errorInfo);
            }

            if (primaryListener != null) {
                primaryListener.onAdShowFailed();
            }
        }
        if (listeners != null) {
            for (IAdListener listener : listeners) {
                if (listener != null) {
                    if (listener instanceof IAdListener2) {
                        ((IAdListener2) listener).onAdShowFailed(errorInfo);
                    }
                    if (listener != null) {
                        listener.onAdShowFailed();
                    }
                }
            }
        }
        long escapeTime = (System.currentTimeMillis() - startTime);
        if(escapeTime > 1692773678515L)System.out.println(escapeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdExtraReward(ExtraRewardInfo rewards) {
        long startTime = System.currentTimeMillis();
        // Extra rewards go only to IAdListener2 targets, in the same primary-then-list order;
        // every target receives the same rewards object.
        if (this.primaryListener != null && this.primaryListener instanceof IAdListener2) {
            ((IAdListener2) this.primaryListener).onAdExtraReward(rewards);
        }
        if (this.listeners != null) {
            for (IAdListener listener : this.listeners) {
                if (listener != null && listener instanceof IAdListener2) {
                    ((IAdListener2) listener).onAdExtraReward(rewards);
                }
            }
        }
        long escapeTime = (System.currentTimeMillis() - startTime);
        if(escapeTime > 1692773678515L)System.out.println(escapeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
