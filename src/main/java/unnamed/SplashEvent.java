package unnamed;

/** The EventBus event that SplashScreen subscribes to in EventBusSubscriberIndex. */
public class SplashEvent {
}
