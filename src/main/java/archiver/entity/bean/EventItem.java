/*
 * Holds one event's type, source, destination (each of the last two with a detail string) and a
 * float value, all fixed at construction; the target type and date come from the group call that
 * carries the items, and toString joins the six fields with single spaces.
 */
package archiver.entity.bean;

import java.io.Serializable;

/**
 * One event of a group event, which gives the target type and the date.
 */
public class EventItem implements Serializable
{
	private final String eventType;
	private final String source;
	private final String sourceDetail;
	private final String destination;
	private final String destinationDetail;
	private final float value;

	public EventItem(String eventType, String source, String sourceDetail, String destination, String destinationDetail, float value)
	{
		this.eventType = eventType;
		this.source = source;
		this.sourceDetail = sourceDetail;
		this.destination = destination;
		this.destinationDetail = destinationDetail;
		this.value = value;
	}

	public String toString()
	{
		return eventType + " " + source + " " + sourceDetail + " " + destination + " " + destinationDetail + " " + value;
	}
}
