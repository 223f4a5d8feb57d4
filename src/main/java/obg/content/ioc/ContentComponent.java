package obg.content.ioc;

import obg.content.service.impl.ContentServiceImpl;

/**
 * What the content module injects; the root component implements it with the checked-in members
 * injector.
 */
public interface ContentComponent {

    /**
     * Fills the injected fields of an existing ContentServiceImpl rather than creating one.
     */
    void inject(ContentServiceImpl contentService);
}
