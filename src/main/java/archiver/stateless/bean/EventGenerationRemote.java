/*
 * Remote EJB business interface for the event-archiving bean, which clients obtain as a proxy
 * through a JNDI lookup. The wrapper in this document calls init once right after lookup, before
 * any record call. Events carry a value of type float, int, boolean or String, each with and
 * without a float qualifier.
 */
package archiver.stateless.bean;

import archiver.entity.bean.EventItem;

import java.util.Date;

import javax.ejb.Remote;
import javax.security.auth.login.FailedLoginException;

@Remote
public interface EventGenerationRemote
{
	/**
	 * A failed login is reported as the checked FailedLoginException, which the wrapper rethrows
	 * as IllegalStateException.
	 */
	void init(String domain, String password) throws FailedLoginException;
	void recordEvent(String targetType, String eventType, Date date, String source, String sourceDetail, String destination, String destinationDetail, float value);
	/**
	 * The overloads differ only in value type and are chosen at compile time: a value of 5 selects
	 * this int version, while 5f selects the float one.
	 */
	void recordEvent(String targetType, String eventType, Date date, String source, String sourceDetail, String destination, String destinationDetail, int value);
	void recordEvent(String targetType, String eventType, Date date, String source, String sourceDetail, String destination, String destinationDetail, boolean value);
	void recordEvent(String targetType, String eventType, Date date, String source, String sourceDetail, String destination, String destinationDetail, String value);
	void recordEvent(String targetType, String eventType, Date date, String source, String sourceDetail, String destination, String destinationDetail, float value, float valueQualifier);
	void recordEvent(String targetType, String eventType, Date date, String source, String sourceDetail, String destination, String destinationDetail, int value, float valueQualifier);
	void recordEvent(String targetType, String eventType, Date date, String source, String sourceDetail, String destination, String destinationDetail, boolean value, float valueQualifier);
	void recordEvent(String targetType, String eventType, Date date, String source, String sourceDetail, String destination, String destinationDetail, String value, float valueQualifier);
	void recordGroupEvent(String targetType, Date date, EventItem[] items);
}
