package obg.common.core.networking.model;

/**
 * The model of a response whose body carries nothing the app reads; only its status matters.
 */
public class Blank {
}
