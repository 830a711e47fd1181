package unnamed;

/** An EventBus event that MainActivity subscribes to in EventBusSubscriberIndex. */
public class EventThird {
}
