package unnamed;

/** The channel a notification is posted on. */
public class NotificationChannelInfo {
    public String channelId;
    public String channelName;
}
