/*
 * Records events in memory: `init` accepts only the domain "lab" with password "secret" and throws
 * `FailedLoginException` for any other pair. After that, every `recordEvent` overload, and each
 * item of `recordGroupEvent`, adds one space-separated line to the shared static `store` and
 * prints it. Recording before a successful `init` throws `IllegalStateException`.
 */
package archive;

import archiver.entity.bean.EventItem;
import archiver.stateless.bean.EventGenerationRemote;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.security.auth.login.FailedLoginException;

/**
 * Stand-in for the archive's application server: its EventGeneration bean, knowing one account.
 */
public class ArchiveBean implements EventGenerationRemote
{
	/** The archive's store: one line per event. */
	public static final List<String> store = new ArrayList<>();
	private boolean loggedIn;

	public void init(String domain, String password) throws FailedLoginException
	{
		if (!"lab".equals(domain) || !"secret".equals(password))
			throw new FailedLoginException("unknown account: " + domain);
		loggedIn = true;
	}

	public void recordEvent(String targetType, String eventType, Date date, String source, String sourceDetail, String destination, String destinationDetail, float value)
	{
		record(targetType, eventType, date, source, sourceDetail, destination, destinationDetail, value);
	}

	public void recordEvent(String targetType, String eventType, Date date, String source, String sourceDetail, String destination, String destinationDetail, int value)
	{
		record(targetType, eventType, date, source, sourceDetail, destination, destinationDetail, value);
	}

	public void recordEvent(String targetType, String eventType, Date date, String source, String sourceDetail, String destination, String destinationDetail, boolean value)
	{
		record(targetType, eventType, date, source, sourceDetail, destination, destinationDetail, value);
	}

	public void recordEvent(String targetType, String eventType, Date date, String source, String sourceDetail, String destination, String destinationDetail, String value)
	{
		record(targetType, eventType, date, source, sourceDetail, destination, destinationDetail, value);
	}

	public void recordEvent(String targetType, String eventType, Date date, String source, String sourceDetail, String destination, String destinationDetail, float value, float valueQualifier)
	{
		record(targetType, eventType, date, source, sourceDetail, destination, destinationDetail, value, valueQualifier);
	}

	public void recordEvent(String targetType, String eventType, Date date, String source, String sourceDetail, String destination, String destinationDetail, int value, float valueQualifier)
	{
		record(targetType, eventType, date, source, sourceDetail, destination, destinationDetail, value, valueQualifier);
	}

	public void recordEvent(String targetType, String eventType, Date date, String source, String sourceDetail, String destination, String destinationDetail, boolean value, float valueQualifier)
	{
		record(targetType, eventType, date, source, sourceDetail, destination, destinationDetail, value, valueQualifier);
	}

	public void recordEvent(String targetType, String eventType, Date date, String source, String sourceDetail, String destination, String destinationDetail, String value, float valueQualifier)
	{
		record(targetType, eventType, date, source, sourceDetail, destination, destinationDetail, value, valueQualifier);
	}

	public void recordGroupEvent(String targetType, Date date, EventItem[] items)
	{
		for (EventItem item : items)
			record(targetType, date, item);
	}

	/** Stores and prints the fields on one line, a date in ISO-8601 UTC. */
	private void record(Object... fields)
	{
		if (!loggedIn)
			throw new IllegalStateException("init has not succeeded on this bean");
		StringBuilder line = new StringBuilder();
		for (Object field : fields)
			line.append(line.length() == 0 ? "" : " ").append(field instanceof Date ? ((Date) field).toInstant() : field);
		store.add(line.toString());
		System.out.println(line);
	}
}
