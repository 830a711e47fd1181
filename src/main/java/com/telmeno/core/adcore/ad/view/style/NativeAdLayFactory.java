/*
 * Picks and builds the view renderer for an ad from an integer layout code, with one family of
 * renderers for native ads and another for interaction ads. Each entry point can first check
 * whether the ad data carries neither image URLs nor an ad view; if so, it returns the no-banner
 * renderer of its family whatever the code is. Otherwise a switch maps the code to a concrete
 * renderer and falls back to a style-1 renderer for any unlisted code. Every renderer is newly
 * built from the caller's Context and root ViewGroup, and the ad data only steers the choice and
 * is never passed to a renderer. The class has no fields, so calls share no state and may come in
 * any order.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;

import unnamed.NativeAdBase;

/**
 * Static-only factory with no caching: each call returns a new renderer instance, so two calls
 * with the same code and root view give two distinct objects bound to that one view.
 */
public class NativeAdLayFactory {


    /**
     * Convenience overload that delegates with checkBanner set to true. For example, code 3 with
     * ad data whose image list is empty and whose ad view is null yields NativeAdStyleNoneBanner
     * rather than NativeAdStyle3.
     */
    public static INativeAdRender getNativeAdRender(int layoutType, Context context, ViewGroup rootView, NativeAdBase<?> adData) {
        long startTime = System.currentTimeMillis();
        INativeAdRender nativeAdRender = getNativeAdRender(layoutType, context, rootView, adData, true);
        long timeSpan = System.currentTimeMillis() - startTime;
        // elapsed-time trace, only printed past a very large threshold
        if (timeSpan > 1692773678594L) {
            System.out.println(timeSpan + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdRender;
    }

    /**
     * Main native selector. adData may be null: the empty-banner check is then skipped, and only
     * case 4 reads it, where null degrades to NativeAdStyle3. Pass checkBanner as false to force
     * the renderer named by the code even when the ad has no imagery; code 1 with no images then
     * still gives NativeAdStyle2.
     */
    public static INativeAdRender getNativeAdRender(int layoutType, Context context, ViewGroup rootView, NativeAdBase<?> adData, boolean checkBanner) {
        long startTime = System.currentTimeMillis();
        // The null test must come before isBannerEmpty, which dereferences adData without checking
        // it. Because this check runs ahead of the switch, it overrides every layout code,
        // including the default.
        if (checkBanner && adData != null && isBannerEmpty(adData)) {
            // This returns before the switch, so for these ads even the multi-image test of code 4
            // never runs.
            NativeAdStyleNoneBanner noneBanner = new NativeAdStyleNoneBanner(context, rootView);
            long timeSpan = System.currentTimeMillis() - startTime;
            if (timeSpan > 1692773678594L) {
                System.out.println(timeSpan + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return noneBanner;
        }

        // Codes used by getInteractionRender (6 to 9, 16 to 20, 25, 26, 33 and 50) are not listed
        // here, so passing one of them to this method lands in the default branch.
        switch (layoutType) {
            // Code 1 maps to NativeAdStyle2, so renderer class numbers do not follow the codes.
            // Code 2 is unlisted and reaches the default NativeAdStyle1.
            case 1:
                NativeAdStyle2 nativeAdStyle2 = new NativeAdStyle2(context, rootView);
                long timeSpan2 = System.currentTimeMillis() - startTime;
                if (timeSpan2 > 1692773678594L) {
                    System.out.println(timeSpan2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle2;
            // Code 3 shares its renderer with the degraded path of code 4.
            case 3:
                NativeAdStyle3 nativeAdStyle3 = new NativeAdStyle3(context, rootView);
                long timeSpan3 = System.currentTimeMillis() - startTime;
                if (timeSpan3 > 1692773678594L) {
                    System.out.println(timeSpan3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle3;
            case 4:
                // Style 4 is chosen only when the ad supplies more than one image URL. With two
                // URLs it is built; with exactly one, none, a null list or null adData, the method
                // falls back to NativeAdStyle3. This check runs even when checkBanner is false.
                if (adData != null && adData.getImageUrls() != null && adData.getImageUrls().size() > 1){
                    NativeAdStyle4 nativeAdStyle4 = new NativeAdStyle4(context, rootView);
                    long timeSpan4 = System.currentTimeMillis() - startTime;
                    if (timeSpan4 > 1692773678594L) {
                        System.out.println(timeSpan4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return nativeAdStyle4;
                } else {
                    // A single-image or imageless ad asked for code 4 gets the same renderer class
                    // as code 3.
                    NativeAdStyle3 nativeAdStyle3ToDegrade = new NativeAdStyle3(context, rootView);
                    long timeSpan5 = System.currentTimeMillis() - startTime;
                    if (timeSpan5 > 1692773678594L) {
                        System.out.println(timeSpan5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return nativeAdStyle3ToDegrade;
                }
            // Codes 10, 11, 13 and 14 map to the consecutive renderer classes 5 to 8. Code 12 is
            // unlisted and reaches the default.
            case 10:
                NativeAdStyle5 nativeAdStyle5 = new NativeAdStyle5(context, rootView);
                long timeSpan6 = System.currentTimeMillis() - startTime;
                if (timeSpan6 > 1692773678594L) {
                    System.out.println(timeSpan6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle5;
            case 11:
                NativeAdStyle6 nativeAdStyle6 = new NativeAdStyle6(context, rootView);
                long timeSpan7 = System.currentTimeMillis() - startTime;
                if (timeSpan7 > 1692773678594L) {
                    System.out.println(timeSpan7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle6;
            case 13:
                NativeAdStyle7 nativeAdStyle7 = new NativeAdStyle7(context, rootView);
                long timeSpan8 = System.currentTimeMillis() - startTime;
                if (timeSpan8 > 1692773678594L) {
                    System.out.println(timeSpan8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle7;
            case 14:
                NativeAdStyle8 nativeAdStyle8 = new NativeAdStyle8(context, rootView);
                long timeSpan9 = System.currentTimeMillis() - startTime;
                if (timeSpan9 > 1692773678594L) {
                    System.out.println(timeSpan9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle8;
            case 15:
                // Code 15 asks for the no-banner renderer directly, the same class the
                // empty-banner check returns, so this result depends neither on the ad's imagery
                // nor on checkBanner.
                NativeAdStyleNoneBanner nativeAdStyleNoneBanner = new NativeAdStyleNoneBanner(context, rootView);
                long timeSpan10 = System.currentTimeMillis() - startTime;
                if (timeSpan10 > 1692773678594L) {
                    System.out.println(timeSpan10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyleNoneBanner;
            // The order of case labels has no effect on selection, so placing 55 before 21 changes
            // nothing.
            case 55:
                NativeAdStyleLock2 nativeAdStyleLock2 = new NativeAdStyleLock2(context, rootView);
                long timeSpan11 = System.currentTimeMillis() - startTime;
                if (timeSpan11 > 1692773678594L) {
                    System.out.println(timeSpan11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyleLock2;
            // Codes 21 to 24 reuse two renderer classes with an extra int argument. Code 21 gives
            // NativeAdStyle10 with 3 and code 22 gives it with 2, while code 23 gives
            // NativeAdStyle11 with 2 and code 24 gives it with 3. Across the four codes the
            // argument therefore runs 3, 2, 2, 3.
            case 21:
                NativeAdStyle10 nativeAdStyle10Type3 = new NativeAdStyle10(context, rootView, 3);
                long timeSpan12 = System.currentTimeMillis() - startTime;
                if (timeSpan12 > 1692773678594L) {
                    System.out.println(timeSpan12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle10Type3;
            case 22:
                NativeAdStyle10 nativeAdStyle10Type2 = new NativeAdStyle10(context, rootView, 2);
                long timeSpan13 = System.currentTimeMillis() - startTime;
                if (timeSpan13 > 1692773678594L) {
                    System.out.println(timeSpan13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle10Type2;
            case 23:
                NativeAdStyle11 nativeAdStyle11Type2 = new NativeAdStyle11(context, rootView, 2);
                long timeSpan14 = System.currentTimeMillis() - startTime;
                if (timeSpan14 > 1692773678594L) {
                    System.out.println(timeSpan14 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle11Type2;
            case 24:
                NativeAdStyle11 nativeAdStyle11Type3 = new NativeAdStyle11(context, rootView, 3);
                long timeSpan15 = System.currentTimeMillis() - startTime;
                if (timeSpan15 > 1692773678594L) {
                    System.out.println(timeSpan15 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle11Type3;
            // Codes 34 through 49 map one to one, in order, onto NativeAdStyle12 through
            // NativeAdStyle27. For example, code 40 is 34 plus 6, so it gives style 12 plus 6,
            // which is NativeAdStyle18.
            case 34:
                NativeAdStyle12 nativeAdStyle12 = new NativeAdStyle12(context, rootView);
                long timeSpan16 = System.currentTimeMillis() - startTime;
                if (timeSpan16 > 1692773678594L) {
                    System.out.println(timeSpan16 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle12;
            case 35:
                NativeAdStyle13 nativeAdStyle13 = new NativeAdStyle13(context, rootView);
                long timeSpan17 = System.currentTimeMillis() - startTime;
                if (timeSpan17 > 1692773678594L) {
                    System.out.println(timeSpan17 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle13;
            case 36:
                NativeAdStyle14 nativeAdStyle14 = new NativeAdStyle14(context, rootView);
                long timeSpan18 = System.currentTimeMillis() - startTime;
                if (timeSpan18 > 1692773678594L) {
                    System.out.println(timeSpan18 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle14;
            case 37:
                NativeAdStyle15 nativeAdStyle15 = new NativeAdStyle15(context, rootView);
                long timeSpan19 = System.currentTimeMillis() - startTime;
                if (timeSpan19 > 1692773678594L) {
                    System.out.println(timeSpan19 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle15;
            case 38:
                NativeAdStyle16 nativeAdStyle16 = new NativeAdStyle16(context, rootView);
                long timeSpan20 = System.currentTimeMillis() - startTime;
                if (timeSpan20 > 1692773678594L) {
                    System.out.println(timeSpan20 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle16;
            case 39:
                NativeAdStyle17 nativeAdStyle17 = new NativeAdStyle17(context, rootView);
                long timeSpan21 = System.currentTimeMillis() - startTime;
                if (timeSpan21 > 1692773678594L) {
                    System.out.println(timeSpan21 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle17;
            case 40:
                NativeAdStyle18 nativeAdStyle18 = new NativeAdStyle18(context, rootView);
                long timeSpan22 = System.currentTimeMillis() - startTime;
                if (timeSpan22 > 1692773678594L) {
                    System.out.println(timeSpan22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle18;
            case 41:
                NativeAdStyle19 nativeAdStyle19 = new NativeAdStyle19(context, rootView);
                long timeSpan23 = System.currentTimeMillis() - startTime;
                if (timeSpan23 > 1692773678594L) {
                    System.out.println(timeSpan23 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle19;
            case 42:
                NativeAdStyle20 nativeAdStyle20 = new NativeAdStyle20(context, rootView);
                long timeSpan24 = System.currentTimeMillis() - startTime;
                if (timeSpan24 > 1692773678594L) {
                    System.out.println(timeSpan24 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle20;
            case 43:
                NativeAdStyle21 nativeAdStyle21 = new NativeAdStyle21(context, rootView);
                long timeSpan25 = System.currentTimeMillis() - startTime;
                if (timeSpan25 > 1692773678594L) {
                    System.out.println(timeSpan25 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle21;
            case 44:
                NativeAdStyle22 nativeAdStyle22 = new NativeAdStyle22(context, rootView);
                long timeSpan26 = System.currentTimeMillis() - startTime;
                if (timeSpan26 > 1692773678594L) {
                    System.out.println(timeSpan26 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle22;
            case 45:
                NativeAdStyle23 nativeAdStyle23 = new NativeAdStyle23(context, rootView);
                long timeSpan27 = System.currentTimeMillis() - startTime;
                if (timeSpan27 > 1692773678594L) {
                    System.out.println(timeSpan27 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle23;
            case 46:
                NativeAdStyle24 nativeAdStyle24 = new NativeAdStyle24(context, rootView);
                long timeSpan28 = System.currentTimeMillis() - startTime;
                if (timeSpan28 > 1692773678594L) {
                    System.out.println(timeSpan28 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle24;
            case 47:
                NativeAdStyle25 nativeAdStyle25 = new NativeAdStyle25(context, rootView);
                long timeSpan29 = System.currentTimeMillis() - startTime;
                if (timeSpan29 > 1692773678594L) {
                    System.out.println(timeSpan29 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle25;
            case 48:
                NativeAdStyle26 nativeAdStyle26 = new NativeAdStyle26(context, rootView);
                long timeSpan30 = System.currentTimeMillis() - startTime;
                if (timeSpan30 > 1692773678594L) {
                    System.out.println(timeSpan30 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle26;
            case 49:
                NativeAdStyle27 nativeAdStyle27 = new NativeAdStyle27(context, rootView);
                long timeSpan31 = System.currentTimeMillis() - startTime;
                if (timeSpan31 > 1692773678594L) {
                    System.out.println(timeSpan31 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle27;
            // Codes 56 and 57 continue the numbered series with NativeAdStyle28 and
            // NativeAdStyle29. Codes 50 to 54 are absent and fall to the default.
            case 56:
                NativeAdStyle28 nativeAdStyle28 = new NativeAdStyle28(context, rootView);
                long timeSpan32 = System.currentTimeMillis() - startTime;
                if (timeSpan32 > 1692773678594L) {
                    System.out.println(timeSpan32 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle28;
            case 57:
                NativeAdStyle29 nativeAdStyle29 = new NativeAdStyle29(context, rootView);
                long timeSpan33 = System.currentTimeMillis() - startTime;
                if (timeSpan33 > 1692773678594L) {
                    System.out.println(timeSpan33 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle29;
            // Any unlisted code, including 0, negative values and interaction codes, yields
            // NativeAdStyle1, so this method never returns null.
            default:
                NativeAdStyle1 layRenderer1 = new NativeAdStyle1(context, rootView);
                long timeSpanDefault = System.currentTimeMillis() - startTime;
                if (timeSpanDefault > 1692773678594L) {
                    System.out.println(timeSpanDefault + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return layRenderer1;
        }
    }

    /**
     * 插屏
     */
    public static IInteractionAdRender getInteractionRender(int layoutType, Context context, ViewGroup rootView, NativeAdBase<?> adData) {
        long startTime = System.currentTimeMillis();
        // Interaction counterpart of the four-argument native overload. It delegates with
        // checkBanner set to true, so an ad with neither image URLs nor an ad view gets
        // InteractionStyleNoBanner whatever the code.
        IInteractionAdRender iInteractionAdRender = getInteractionRender(layoutType, context, rootView, adData, true);
        long timeSpan = System.currentTimeMillis() - startTime;
        if (timeSpan > 1692773678594L) {
            System.out.println(timeSpan + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iInteractionAdRender;
    }

    /**
     * Mirrors the native selector with its own code table and its own no-banner class. Unlike the
     * native method, no branch here reads adData beyond the empty-banner check, so with
     * checkBanner false or null adData the code alone decides.
     */
    public static IInteractionAdRender getInteractionRender(int layoutType, Context context, ViewGroup rootView, NativeAdBase<?> adData, boolean checkBanner) {
        long startTime = System.currentTimeMillis();
        // This uses the same guard order as the native path: adData must be non-null before
        // isBannerEmpty is called, and a match returns before the switch is reached.
        if (checkBanner && adData != null && isBannerEmpty(adData)) {
            InteractionStyleNoBanner iInteractionAdRender = new InteractionStyleNoBanner(context, rootView);

            long timeSpan = System.currentTimeMillis() - startTime;
            if (timeSpan > 1692773678594L) {
                System.out.println(timeSpan + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return iInteractionAdRender;
        }

        switch (layoutType) {
            // Codes 6 to 9 map to InteractionStyle2 through InteractionStyle5, so the style number
            // is the code minus 4; code 8, for example, gives InteractionStyle4.
            case 6:
                InteractionStyle2 interactionStyle2 = new InteractionStyle2(context, rootView);
                long timeSpan2 = System.currentTimeMillis() - startTime;
                if (timeSpan2 > 1692773678594L) {
                    System.out.println(timeSpan2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionStyle2;
            case 7:
                InteractionStyle3 interactionStyle3 = new InteractionStyle3(context, rootView);
                long timeSpan3 = System.currentTimeMillis() - startTime;
                if (timeSpan3 > 1692773678594L) {
                    System.out.println(timeSpan3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionStyle3;
            case 8:
                InteractionStyle4 interactionStyle4 = new InteractionStyle4(context, rootView);
                long timeSpan4 = System.currentTimeMillis() - startTime;
                if (timeSpan4 > 1692773678594L) {
                    System.out.println(timeSpan4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionStyle4;
            case 9:
                InteractionStyle5 interactionStyle5 = new InteractionStyle5(context, rootView);
                long timeSpan5 = System.currentTimeMillis() - startTime;
                if (timeSpan5 > 1692773678594L) {
                    System.out.println(timeSpan5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionStyle5;
            // Code 16 picks the no-banner renderer directly, the same class the empty-banner check
            // returns, so the result ignores the ad's imagery.
            case 16:
                InteractionStyleNoBanner interactionStyleNoBanner = new InteractionStyleNoBanner(context, rootView);
                long timeSpan6 = System.currentTimeMillis() - startTime;
                if (timeSpan6 > 1692773678594L) {
                    System.out.println(timeSpan6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionStyleNoBanner;
            // Codes 17 to 20 map to InteractionStyle7 through InteractionStyle10, so the style
            // number is the code minus 10; code 19, for example, gives InteractionStyle9.
            case 17:
                InteractionStyle7 interactionStyle7 = new InteractionStyle7(context, rootView);
                long timeSpan7 = System.currentTimeMillis() - startTime;
                if (timeSpan7 > 1692773678594L) {
                    System.out.println(timeSpan7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionStyle7;
            case 18:
                InteractionStyle8 interactionStyle8 = new InteractionStyle8(context, rootView);
                long timeSpan8 = System.currentTimeMillis() - startTime;
                if (timeSpan8 > 1692773678594L) {
                    System.out.println(timeSpan8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionStyle8;
            case 19:
                InteractionStyle9 interactionStyle9 = new InteractionStyle9(context, rootView);
                long timeSpan9 = System.currentTimeMillis() - startTime;
                if (timeSpan9 > 1692773678594L) {
                    System.out.println(timeSpan9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionStyle9;
            case 20:
                InteractionStyle10 interactionStyle10 = new InteractionStyle10(context, rootView);
                long timeSpan10 = System.currentTimeMillis() - startTime;
                if (timeSpan10 > 1692773678594L) {
                    System.out.println(timeSpan10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionStyle10;
            // Codes 25 and 26 map to InteractionStyle11 and InteractionStyle12, and codes 33 and
            // 50 map to 13 and 14. Codes between them, such as 27 or 40, are unlisted here and
            // fall to the default.
            case 25:
                InteractionStyle11 interactionStyle11 = new InteractionStyle11(context, rootView);
                long timeSpan11 = System.currentTimeMillis() - startTime;
                if (timeSpan11 > 1692773678594L) {
                    System.out.println(timeSpan11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionStyle11;
            case 26:
                InteractionStyle12 interactionStyle12 = new InteractionStyle12(context, rootView);
                long timeSpan12 = System.currentTimeMillis() - startTime;
                if (timeSpan12 > 1692773678594L) {
                    System.out.println(timeSpan12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionStyle12;
            case 33:
                InteractionStyle13 interactionStyle13 = new InteractionStyle13(context, rootView);
                long timeSpan13 = System.currentTimeMillis() - startTime;
                if (timeSpan13 > 1692773678594L) {
                    System.out.println(timeSpan13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionStyle13;
            case 50:
                InteractionStyle14 interactionStyle14 = new InteractionStyle14(context, rootView);
                long timeSpan14 = System.currentTimeMillis() - startTime;
                if (timeSpan14 > 1692773678594L) {
                    System.out.println(timeSpan14 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionStyle14;
            // Every unlisted code, native codes included, gives InteractionStyle1, so this method
            // also never returns null.
            default:
                InteractionStyle1 interactionStyle1 = new InteractionStyle1(context, rootView);
                long timeSpander = System.currentTimeMillis() - startTime;
                if (timeSpander > 1692773678594L) {
                    System.out.println(timeSpander + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionStyle1;
        }
    }


    /**
     * Treats an ad as bannerless only when both sources of imagery are missing: the image URL list
     * is null or empty, and the ad view is null. It requires non-null adData, and both callers
     * test for null first. For example, an empty list with a non-null ad view returns false, so
     * the caller goes on to the layout switch; one URL with a null view also returns false.
     */
    private static boolean isBannerEmpty(NativeAdBase<?> adData) {
        long startTime = System.currentTimeMillis();
        // Short-circuit evaluation keeps isEmpty from being called on a null list. getAdView is
        // consulted only when the list test has already found no images.
        boolean bannerEmpty = (adData.getImageUrls() == null || adData.getImageUrls().isEmpty()) && adData.getAdView() == null;
        long timeSpan = System.currentTimeMillis() - startTime;
        if (timeSpan > 1692773678594L) {
            System.out.println(timeSpan + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerEmpty;
    }

}
