package obg.content.ioc;

import obg.content.service.ContentService;
import obg.content.service.impl.ContentServiceImpl;

/**
 * Creates the content module's service; it injects itself, so ContentDependencyProvider must be
 * set first. The root component keeps one for the app.
 */
public class ContentModule {

    public ContentService provideContentService() {
        // Each call returns a new instance; nothing is cached here.
        return new ContentServiceImpl();
    }
}
