/*
 * Checks that both getAccess overloads reach the archive bean through JNDI and pass events on, by
 * comparing the lines in the shared static store with what each call should record.
 */
package archiver.beanwrapper;

import static archiver.beanwrapper.JNDIPerformanceMeasurementArchiveAccess.getAccess;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import archive.ArchiveBean;
import archiver.entity.bean.EventItem;

import java.io.FileInputStream;
import java.util.Date;
import java.util.Properties;

import javax.naming.Context;

import org.junit.Before;
import org.junit.Test;

public class JNDIPerformanceMeasurementArchiveAccessTest
{
	/**
	 * A fixed instant, so the expected lines can spell out its UTC form.
	 */
	private final Date date = new Date(1700000000000L);

	@Before
	public void reset()
	{
		// The cached access, the recorded lines and the factory property are all static or
		// JVM-wide, so they are cleared before each test.
		JNDIPerformanceMeasurementArchiveAccess.instance = null;
		ArchiveBean.store.clear();
		System.clearProperty(Context.INITIAL_CONTEXT_FACTORY);
	}

	/**
	 * Loads the shared properties file and overrides one key, so a test can vary a single setting
	 * such as the password or the jndiName.
	 */
	private static Properties archive(String key, String value) throws Exception
	{
		Properties prop = new Properties();
		prop.load(new FileInputStream("stubs/archive.properties"));
		prop.setProperty(key, value);
		return prop;
	}

	@Test
	public void storeEventThroughProperties() throws Exception
	{
		getAccess(archive("domain", "lab")).storeEvent("host", "cpu", date, "s", "sd", "d", "dd", 0.75f);
		assertEquals(asList("host cpu 2023-11-14T22:13:20Z s sd d dd 0.75"), ArchiveBean.store);
	}

	@Test
	public void storeQualifiedEventThroughSystemProperty()
	{
		// The three-argument overload takes no properties, so the naming factory comes from this
		// system property, which InitialContext reads.
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "archive.ArchiveContextFactory");
		getAccess("lab", "secret", "EventGeneration/remote").storeEvent("host", "mem", date, "s", "sd", "d", "dd", 512f, 1f);
		assertEquals(asList("host mem 2023-11-14T22:13:20Z s sd d dd 512.0 1.0"), ArchiveBean.store);
	}

	@Test
	public void storeGroupEventKeepsItemsInOrder() throws Exception
	{
		EventItem[] items = { new EventItem("cpu", "a", "b", "c", "d", 0.5f), new EventItem("mem", "e", "f", "g", "h", 2f) };
		getAccess(archive("domain", "lab")).storeGroupEvent("host", date, items);
		assertEquals(asList("host 2023-11-14T22:13:20Z cpu a b c d 0.5", "host 2023-11-14T22:13:20Z mem e f g h 2.0"), ArchiveBean.store);
	}

	@Test
	public void getAccessErrorPaths() throws Exception
	{
		// Null properties or a null jndiName give null, while a failed login or lookup surfaces as
		// IllegalStateException; the first successful access is then expected back even from the
		// other overload.
		assertNull(getAccess(null));
		assertNull(getAccess("lab", "secret", null));
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "archive.ArchiveContextFactory");
		assertThrows(IllegalStateException.class, () -> getAccess(archive("password", "wrong")));
		assertThrows(IllegalStateException.class, () -> getAccess(archive("jndiName", "Unknown/remote")));
		assertThrows(IllegalStateException.class, () -> getAccess("lab", "wrong", "EventGeneration/remote"));
		assertThrows(IllegalStateException.class, () -> getAccess("lab", "secret", "Unknown/remote"));
		PerformanceMeasurementArchiveAccess first = getAccess(archive("domain", "lab"));
		assertSame(first, getAccess("lab", "secret", "EventGeneration/remote"));
	}
}
