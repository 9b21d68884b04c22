/*
 * Declares the store operations callers use to archive measurement events: one event with a float
 * value and an optional float qualifier, or a batch of EventItem sharing a target type and date.
 */
package archiver.beanwrapper;

import archiver.entity.bean.EventItem;

import java.util.Date;

public interface PerformanceMeasurementArchiveAccess
{
	void storeEvent(String targetType, String eventType, Date date, String source, String sourceDetail, String destination, String destinationDetail, float value);
	void storeEvent(String targetType, String eventType, Date date, String source, String sourceDetail, String destination, String destinationDetail, float value, float valueQualifier);
	void storeGroupEvent(String targetType, Date date, EventItem[] items);
}
