package unnamed;

import android.widget.TextView;

import com.telmeno.core.adcore.ad.view.style.IInteractionAdRender;

/**
 * An interstitial render style inside GDT's ad container, as NativeAdRenderWrapper does it for feed styles.
 */
public class AdRendererDecorator extends NativeAdRenderWrapper implements IInteractionAdRender {
    private final IInteractionAdRender interactionRender;

    public AdRendererDecorator(IInteractionAdRender interactionRender) {
        super(interactionRender);
        this.interactionRender = interactionRender;
    }

    @Override
    public void renderCountdownTime(int seconds) {
        interactionRender.renderCountdownTime(seconds);
    }

    @Override
    public TextView getCountdownTV() {
        return interactionRender.getCountdownTV();
    }
}
