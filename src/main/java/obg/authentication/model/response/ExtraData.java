package obg.authentication.model.response;

/** The Data object of a legacy login; the app reads none of its fields. */
public class ExtraData {
}
