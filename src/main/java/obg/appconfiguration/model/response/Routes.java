package obg.appconfiguration.model.response;

import java.util.HashMap;

/**
 * The routes answer: each route key to the slug of the page it opens.
 */
public class Routes extends HashMap<String, Slug> {
}
