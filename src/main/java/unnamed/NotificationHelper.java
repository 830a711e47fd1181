/*
 * Builds and posts Android notifications and manages their channels through a lazily created
 * singleton that holds the system NotificationManager. Callers either pass a ready builder to
 * notifyWithId or notifyWithTag, which on Android O and later recreate the channel before posting,
 * or call showNotification with raw texts, a style number, an image URL and a sound key.
 * showNotification fills nickname placeholders, then either builds a standard notification or
 * hands off to showCustomNotification. That method uses a RemoteViews layout, tints the text on
 * dark shades and posts once Glide has loaded the image. Each post is also reported to
 * PushAutoTrackHelper.onNotify.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syvetor.basis.R;
import com.syvetor.basis.utils.RomUtils;
import com.syvetor.basis.utils.UserInfoUtils;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

public class NotificationHelper {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile NotificationHelper instance;
    /**
     * Style values read by showNotification: 1 and 2 pick the custom layout with the image on the
     * right or left, and 3 drops the large icon on the standard path.
     */
    private final int styleOne = 1;
    private final int styleTwo = 2;
    private final int styleThree = 3;
    /**
     * getSoundUri compares the sound argument with this key and the next one to choose a bundled
     * raw sound.
     */
    private final String iphoneSoundKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String goldSoundKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * In custom titles and contents this is replaced by the user's nickname, or by a decoded
     * default when the nickname is empty.
     */
    private final String userPlaceholder = "{nick}";
    /**
     * Second placeholder, replaced by another decoded text in showNotification.
     */
    private final String secondPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final NotificationManager notificationManager;

    private NotificationHelper(Context context) {
        // getSystemService may return null, and cancelAll, cancelById and recreateChannel check
        // for that before use.
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Only the Context from the call that creates the instance supplies the manager; contexts
     * passed on later calls are ignored.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 创建通知渠道
     */
    public void createChannel(NotificationChannelInfo mNotificationChannelInfo) {
        // muteWhenCreate is fixed to false, so on Android O and later the channel is always
        // rebuilt with sound, lights and vibration enabled.
        recreateChannel(mNotificationChannelInfo, true, false);
    }

    /**
     * 直接发布通知消息
     */
    public void notifyWithId(int notifyId, NotificationChannelInfo channelInfo,
                             Notification.Builder builder, boolean quitRefresh, boolean muteWhenCreate) {
        notifyWithTag(null, notifyId, channelInfo, builder, quitRefresh, muteWhenCreate);
    }

    /**
     * 直接发布通知消息
     */
    public void notifyWithTag(String tag, int id, NotificationChannelInfo channelInfo,
                              Notification.Builder builder, boolean quitRefresh, boolean muteWhenCreate) {
        // Channels don't exist before Android O, so there the builder is posted without a channel
        // id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            recreateChannel(channelInfo, quitRefresh, muteWhenCreate);
            builder.setChannelId(channelInfo.channelId);
        }
        NotificationManager manager = this.notificationManager;
        Notification notification = builder.build();
        manager.notify(tag, id, notification);
        // Reports the posted notification to the analytics helper after the system call.
        PushAutoTrackHelper.onNotify(manager, tag, id, notification);
    }

    /**
     * 取消所有通知
     */
    public void cancelAll() {
        NotificationManager manager = this.notificationManager;
        if (manager != null) {
            manager.cancelAll();
        }
    }

    /**
     * 根据删除对应id通知
     */
    public void cancelById(String tag, int id) {
        NotificationManager manager = this.notificationManager;
        if (manager != null) {
            manager.cancel(tag, id);
        }
    }


    /**
     * 创建通知渠道，已存在时删除后重建
     */
    public void recreateChannel(NotificationChannelInfo channelInfo,
                                boolean quitRefresh, boolean muteWhenCreate) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager == null) return;
            String channelId = channelInfo.channelId;
            String channelName = channelInfo.channelName;

            // An existing channel is deleted and a new one with the same id and name is created,
            // so the mute choice is applied on every call. A missing channel is simply created.
            // Both paths use IMPORTANCE_HIGH.
            NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
            if (channel == null) { // 为空说明没有创建过，需要创建
                channel = new NotificationChannel(channelId,
                        channelName,
                        NotificationManager.IMPORTANCE_HIGH);
                configureChannel(muteWhenCreate, channel);
                notificationManager.createNotificationChannel(channel);
            } else {
                notificationManager.deleteNotificationChannel(channelId);
                channel = new NotificationChannel(channelId,
                        channelName,
                        NotificationManager.IMPORTANCE_HIGH);
                configureChannel(muteWhenCreate, channel);
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    private void configureChannel(boolean muteWhenCreate, NotificationChannel channel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (muteWhenCreate) {
                channel.setSound(null, null);
                // A muted channel gets no sound, and lights and vibration are switched off below.
                channel.setVibrationPattern(new long[]{});
            } else {//正常铃声
                channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI,
                        Notification.AUDIO_ATTRIBUTES_DEFAULT);
                // The system default notification sound is used; vibration is enabled below, but
                // with an empty pattern.
                channel.setVibrationPattern(new long[]{});
            }
            channel.enableLights(!muteWhenCreate);
            channel.enableVibration(!muteWhenCreate);
        }
    }

    public void showNotification(Context context, NotificationChannelInfo channelInfo, int notifyId, PendingIntent contentIntent, String title, String content,
                                 String titleTitle, String contentContent, int style, String imgUrl, String sound) {
        // sound must be non-null because getSoundUri calls equals on it. An unmatched key yields
        // null, which leaves the builder and the channel without a custom sound.
        Uri soundUri = getSoundUri(context, sound);
        // The custom titleTitle and contentContent are used only when both are non-empty.
        // Otherwise title and content are shown as given, even for styles 1 and 2, and style only
        // controls the large icon.
        if (!TextUtils.isEmpty(titleTitle) && !TextUtils.isEmpty(contentContent)) {
            String nickName = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Falls back to the decoded default when the stored nickname is empty.
            String nickName2 = UserInfoUtils.getInstance().getNickName();
            if (!TextUtils.isEmpty(nickName2)) {
                nickName = nickName2;
            }
            String templatenickName = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (titleTitle.contains(userPlaceholder)) {
                titleTitle = titleTitle.replace(userPlaceholder, nickName);
            }
            if (titleTitle.contains(secondPlaceholder)) {
                titleTitle = titleTitle.replace(secondPlaceholder, templatenickName);
            }
            if (contentContent.contains(userPlaceholder)) {
                contentContent = contentContent.replace(userPlaceholder, nickName);
            }
            if (contentContent.contains(secondPlaceholder)) {
                contentContent = contentContent.replace(secondPlaceholder, templatenickName);
            }

            // Styles 1 and 2 go to the custom RemoteViews layout and return. Any other style
            // copies the filled-in texts into title and content for the standard path. Example:
            // style 3 with both custom texts set shows them in a standard notification without the
            // large icon.
            if (style == styleOne || style == 2) {
                //需要自定义样式，并且使用用户自定义的标题和内容
                showCustomNotification(context, channelInfo, notifyId, contentIntent, titleTitle, contentContent, style, imgUrl, soundUri);
                return;
            }
            title = titleTitle;
            content = contentContent;
        }
        Notification.Builder notification = createBuilder(context, contentIntent, soundUri);
        // Both texts are parsed as HTML, so markup in the passed strings is rendered rather than
        // shown literally.
        notification.setContentTitle(Html.fromHtml(title));
        notification.setContentText(Html.fromHtml(content));
        //设置通知大图标
        if (style != styleThree) {
            notification.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon));
        }
        //发送通知
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Registers the channel and attaches its id on Android O and later, before build() so the
        // built notification carries it.
        prepareChannel(channelInfo, soundUri, notification, manager);
        Notification n = notification.build();

        // ROM type 5 also gets FLAG_ONGOING_EVENT, so the user can't swipe the notification away;
        // other ROMs only auto-cancel on tap. Assigning flags replaces any bits that build() had
        // set.
        if (RomUtils.getRomType() == 5) {
            n.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
        } else {
            n.flags = Notification.FLAG_AUTO_CANCEL;
        }

        manager.notify(notifyId, n);
        PushAutoTrackHelper.onNotify(manager, notifyId, n);
    }

    /**
     * 显示自定义通知栏样式(样式1,样式2)
     */
    private void showCustomNotification(Context context, NotificationChannelInfo channelInfo, final int notifyId, PendingIntent contentIntent, String title, String content,
                                        int style, String imgUrl, Uri soundUri) {
        // The layout must contain tv_title, tv_content, iv_left and iv_right, all of which are
        // addressed below.
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        contentView.setTextViewText(R.id.tv_title, Html.fromHtml(title));
        contentView.setTextViewText(R.id.tv_content, Html.fromHtml(content));
        //显示图片
        int tempId = 0;
        switch (style) {
            case 1:
                tempId = R.id.iv_right;
                contentView.setViewVisibility(R.id.iv_left, View.GONE);
                contentView.setViewVisibility(R.id.iv_right, View.VISIBLE);
                break;
            case 2:
                tempId = R.id.iv_left;
                contentView.setViewVisibility(R.id.iv_left, View.VISIBLE);
                contentView.setViewVisibility(R.id.iv_right, View.GONE);
                break;
            default:
                contentView.setViewVisibility(R.id.iv_left, View.GONE);
                contentView.setViewVisibility(R.id.iv_right, View.GONE);
                break;
        }
        try {
            // On a dark shade the title and content get the custom colors. Any failure while
            // probing the default text color leaves the layout's own colors and is only logged.
            boolean isDark = isDarkBackground(context);
            if (isDark) {
                contentView.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                contentView.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //发送通知
        Notification.Builder notification = createBuilder(context, contentIntent, soundUri);
        notification.setContent(contentView);
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        prepareChannel(channelInfo, soundUri, notification, manager);
        Notification n = notification.build();

        // Custom notifications are always ongoing and auto-cancel, whatever the ROM.
        n.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;

        final int finalTempId = tempId;
        final Notification finalN = n;
        // Image loading runs only for styles 1 and 2 with a non-empty URL; otherwise the
        // notification is posted at once without an image.
        if (finalTempId != 0 && !TextUtils.isEmpty(imgUrl)) {
            // The Glide request is started on the main thread, and the notification is posted from
            // its listener, so it appears only after the load ends.
            ThreadDispatcher.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    Glide.with(context.getApplicationContext())
                            .asBitmap()
                            .load(imgUrl)
                            .listener(new RequestListener() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                    if (manager != null) {
                                        manager.notify(notifyId, finalN);
                                        PushAutoTrackHelper.onNotify(manager, notifyId, finalN);
                                    }
                                    // On failure the notification is still posted, without the
                                    // image. Returning false lets Glide carry on with its normal
                                    // failure handling.
                                    return false;
                                }

                                /**
                                 * 图片加载成功后设置到通知布局并发送通知
                                 */
                                @Override
                                public boolean onResourceReady(Object resource,
                                                               Object model,
                                                               Target target,
                                                               DataSource dataSource, boolean isFirstResource) {
                                    // The bitmap goes into the chosen image view before posting.
                                    // Returning true marks the resource as handled, so Glide
                                    // doesn't also deliver it to the target.
                                    contentView.setImageViewBitmap(finalTempId, (Bitmap) resource);
                                    if (manager != null) {
                                        manager.notify(notifyId, finalN);
                                        PushAutoTrackHelper.onNotify(manager, notifyId, finalN);
                                    }
                                    return true;
                                }
                            })
                            .submit();

                }
            });
        } else {
            if (manager != null) {
                manager.notify(notifyId, finalN);
                PushAutoTrackHelper.onNotify(manager, notifyId, finalN);
            }
        }
    }

    private Notification.Builder createBuilder(Context context, PendingIntent contentIntent, Uri soundUri) {
        // RomUtils decides between a colored and a white small icon.
        int smallIconId = RomUtils.isColorSmallIcon() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;
        // Sound and maximum priority take effect on devices before Android O, where no channel
        // overrides them. The time is stamped when the builder is created, and auto-cancel removes
        // the notification on tap.
        Notification.Builder notification = new Notification.Builder(context)
                .setSmallIcon(smallIconId)
                .setSound(soundUri)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Private visibility hides the content on a secure lock screen.
            notification.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        return notification;
    }

    private void prepareChannel(NotificationChannelInfo channelInfo, Uri soundUri, Notification.Builder notification, NotificationManager manager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = channelInfo.channelId;
            String channelName = channelInfo.channelName;
            // A new channel object is registered on each call. createNotificationChannel keeps the
            // sound of a channel that already exists, so the custom sound takes effect only when
            // the id is first created.
            NotificationChannel channel = new NotificationChannel(channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH);
            setChannelSound(soundUri, channel);
            manager.createNotificationChannel(channel);
            notification.setChannelId(channelInfo.channelId);
        }
    }

    private void setChannelSound(Uri soundUri, NotificationChannel channel) {
        // With no custom sound, the channel keeps the platform default sound.
        if (soundUri == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel.setSound(soundUri, new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build());
        }
    }

    /**
     * 获取音效地址
     */
    private Uri getSoundUri(Context context, String soundKey) {
        // Builds a resource URI from decoded parts, the package name and the raw resource id. Keys
        // that match neither constant return null.
        if (soundKey.equals(iphoneSoundKey)) {
            return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_iphone);
        } else if (soundKey.equals(goldSoundKey)) {
            return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_gold);
        }
        return null;
    }

    /**
     * Judge background color is dark or not
     *
     * @param context context
     */
    private boolean isDarkBackground(Context context) {
        // The background counts as dark when the default notification text color is not close to
        // black. Example: text 0xFF333333 differs from black by 51 per channel, a distance of
        // about 88, so it is similar and the shade is not dark. White text gives about 442, so the
        // shade is dark.
        return !isColorSimilar(Color.BLACK, getDefaultTextColor(context));
    }

    /**
     * Get Notification text color by notification style
     *
     * @param context context
     */
    private int getDefaultTextColor(Context context) {
        // Builds an empty notification only to find the system's default content layout.
        Notification.Builder builder = new Notification.Builder(context);
        Notification notification = builder.build();
        int layoutId;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N the standard layout comes from createContentView, because contentView
            // is no longer filled by default.
            layoutId = builder.createContentView().getLayoutId();
        } else {
            layoutId = notification.contentView.getLayoutId();
        }
        // Inflating the template reveals the text color the system applies. The title view's color
        // is preferred, and if it is missing every TextView is searched.
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
        if (viewGroup.findViewById(android.R.id.title) != null) {
            return ((TextView) viewGroup.findViewById(android.R.id.title)).getCurrentTextColor();
        }
        return findTextColor(viewGroup);
    }

    /**
     * Check whether two colors are similar or not
     *
     * @param baseColor   base color
     * @param secondColor second color
     */
    private boolean isColorSimilar(int baseColor, int secondColor) {
        // Alpha is forced to opaque so only RGB is compared.
        int simpleBaseColor = baseColor | 0xff000000;
        int simpleSecondColor = secondColor | 0xff000000;
        int baseRed = Color.red(simpleBaseColor) - Color.red(simpleSecondColor);
        int baseGreen = Color.green(simpleBaseColor) - Color.green(simpleSecondColor);
        int baseBlue = Color.blue(simpleBaseColor) - Color.blue(simpleSecondColor);
        // Euclidean RGB distance; the threshold of 180 compares with a maximum of about 441.7
        // between black and white.
        double value = Math.sqrt(baseRed * baseRed + baseGreen * baseGreen + baseBlue * baseBlue);
        return value < 180.0;
    }

    /**
     * Get text color from TextView in ViewGroup
     *
     * @param group root ViewGroup
     */
    private int findTextColor(ViewGroup group) {
        // Breadth-first walk over nested ViewGroups, using the list as a queue.
        LinkedList<ViewGroup> list = new LinkedList<>();
        list.add(group);
        int temp = 0;
        while (list.size() > 0) {
            ViewGroup pop = list.getFirst();
            for (int i = 0; i < pop.getChildCount(); i++) {
                if (pop.getChildAt(i) instanceof ViewGroup) {
                    list.add((ViewGroup) pop.getChildAt(i));
                } else if (pop.getChildAt(i) instanceof TextView) {
                    // White text is skipped, and each other TextView overwrites temp, so the last
                    // non-white color found wins. 0 is returned when none is found, and
                    // isColorSimilar treats that as black.
                    if (((TextView) pop.getChildAt(i)).getCurrentTextColor() != Color.WHITE) {
                        temp = (((TextView) pop.getChildAt(i)).getCurrentTextColor());
                    }
                }
            }
            // Removing the head after its children are scanned advances the queue.
            list.remove(pop);
        }
        return temp;
    }


}
