/*
 * Supplies the views of one interstitial ad layout to BaseInteractionRender. getAdContainerLayout
 * names the layout resource, and each view getter looks up one child of the inherited mAdContainer
 * by id. A lookup finds a view only after that container holds a hierarchy with the id. The id btn
 * serves as both the button text view and the click target. getBannerIV returns null, so this
 * style's only banner slot is the group from getBannerContainer.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;

/**
 * Keeps no fields of its own; every view it hands out is looked up in the inherited mAdContainer
 * at call time.
 */
public class InteractionStyle2 extends BaseInteractionRender {

    /**
     * Passes both arguments unchanged to the base class, which is where mAdContainer, searched by
     * every getter here, comes from.
     */
    public InteractionStyle2(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public TextView getCountdownTV() {
        long startTime = System.currentTimeMillis();
        // findViewById searches the container's hierarchy anew on every call and yields null when
        // no view has this id, so callers should not assume a result.
        TextView view = mAdContainer.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678591L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return view;
    }

    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        // The id is spelled as it stands in the resources; a renamed layout id would make this
        // return null rather than fail to compile only if the R entry still exists.
        View view = mAdContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678591L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return view;
    }


    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Uses banner_container_inner, whereas InteractionStyle3 and InteractionStyle4 use
        // banner_container, so this layout must define the inner id.
        ViewGroup view = mAdContainer.findViewById(R.id.banner_container_inner);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678591L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return view;
    }

    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        ImageView view = mAdContainer.findViewById(R.id.little_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678591L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return view;
    }

    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        TextView view = mAdContainer.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678591L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return view;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        ImageView view = mAdContainer.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678591L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return view;
    }

    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        // Same id as getClickView, so the label set through this view and the click target are one
        // view.
        TextView view = mAdContainer.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678591L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return view;
    }


    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        TextView view = mAdContainer.findViewById(R.id.des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678591L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return view;
    }


    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // Clicks are taken on the btn view alone, not on the whole container.
        View view = mAdContainer.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678591L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return view;
    }

    @Override
    protected int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678591L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Returns the constant 1, the same value every style in this document returns.
        return 1;
    }

    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678591L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        // No banner ImageView exists in this style, so callers of getBannerIV must handle null
        // here.
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        // Every id looked up above must exist in this layout; switching to a layout without one of
        // them makes that getter return null.
        int layoutId = R.layout.ssdk_interction_style_2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678591L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return layoutId;
    }
}
