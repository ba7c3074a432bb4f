package com.dratania.lsps.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dratania.lsps.common.ComponentServiceLocal;
import com.dratania.lsps.engine.ProcessService;
import com.dratania.lsps.modulemanager.GeneratorPlugin;

import java.io.File;

import org.apache.tomee.embedded.Configuration;
import org.apache.tomee.embedded.Container;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The program deployed the way host/start.sh deploys it (TomEE embedded, the webapp of 017_vaadin, H2 in memory), and
 * its jobs called through the container.
 */
public class ContainerJobsTest {

    private static Container container;

    @BeforeClass
    public static void deploy() {
        System.setProperty("lsps.jdbc.driver", "org.h2.Driver");
        System.setProperty("lsps.jdbc.url", "jdbc:h2:mem:lsps;DB_CLOSE_DELAY=-1");
        System.setProperty("lsps.jdbc.user", "sa");
        System.setProperty("lsps.jdbc.password", "");
        Configuration configuration = new Configuration().randomHttpPort();
        configuration.setHost("127.0.0.1");
        container = new Container(configuration).deployClasspathAsWebApp("/lsps", new File("017_vaadin/src/main/webapp"));
    }

    @AfterClass
    public static void undeploy() {
        container.close();
    }

    private static <T> T lookup(String bean, Class<T> type) throws Exception {
        return type.cast(container.getJndiContext().lookup("java:global/lsps/" + bean + "!" + type.getName()));
    }

    @Test
    public void theStartRegistersTheComponents() throws Exception {
        ComponentServiceLocal components = lookup("ComponentServiceBean", ComponentServiceLocal.class);
        assertEquals(4, components.getComponents(GeneratorPlugin.class).size());
        assertNotNull(components.getComponent(ProcessService.class.getName() + "#Remote"));
    }
}
