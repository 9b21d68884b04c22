/*
 * Picks how to reach the archive from the first argument, then stores each event argument on its
 * own and collects it as an EventItem, and finally stores all of them as one group event under the
 * same target type and one shared Date.
 */
package archiver;

import archiver.beanwrapper.JNDIPerformanceMeasurementArchiveAccess;
import archiver.beanwrapper.PerformanceMeasurementArchiveAccess;
import archiver.entity.bean.EventItem;

import java.io.File;
import java.io.FileInputStream;
import java.util.Date;
import java.util.Properties;

/**
 * Arguments: a properties file, or domain, password and jndiName; a targetType; events, each
 * eventType=value or eventType=value:valueQualifier. Stores each, then all as one group event.
 */
public class Example
{
	public static void main(String[] args) throws Exception
	{
		PerformanceMeasurementArchiveAccess access;
		// This is the index of the targetType argument: 3 after domain, password and jndiName, or
		// 1 when args[0] names a file.
		int next = 3;
		if (new File(args[0]).isFile())
		{
			Properties prop = new Properties();
			prop.load(new FileInputStream(args[0]));
			access = JNDIPerformanceMeasurementArchiveAccess.getAccess(prop);
			next = 1;
		}
		else
			access = JNDIPerformanceMeasurementArchiveAccess.getAccess(args[0], args[1], args[2]);
		Date date = new Date();
		EventItem[] items = new EventItem[args.length - next - 1];
		for (int i = 0; i < items.length; i++)
		{
			// For example, cpu=0.75:1 splits to cpu, 0.75 and 1, and a third part is sent as the
			// value qualifier; an argument with no = fails here with an index or number-format
			// exception.
			String[] event = args[next + 1 + i].split("[=:]");
			float value = Float.parseFloat(event[1]);
			if (event.length > 2)
				access.storeEvent(args[next], event[0], date, "example", "cli", "archive", "events", value, Float.parseFloat(event[2]));
			else
				access.storeEvent(args[next], event[0], date, "example", "cli", "archive", "events", value);
			items[i] = new EventItem(event[0], "example", "cli", "archive", "events", value);
		}
		access.storeGroupEvent(args[next], date, items);
	}
}
