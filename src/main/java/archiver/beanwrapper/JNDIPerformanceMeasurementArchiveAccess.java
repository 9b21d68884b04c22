/*
 * Gives callers one cached connection to a remote event-archiving bean found through JNDI. The
 * first getAccess call builds it: the constructor looks the bean up, calls init with domain and
 * password, and turns naming or login failures into IllegalStateException. After that, every store
 * call is forwarded unchanged to the bean.
 */
package archiver.beanwrapper;

import archiver.entity.bean.EventItem;
import archiver.stateless.bean.EventGenerationRemote;

import java.util.Date;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.login.FailedLoginException;

public class JNDIPerformanceMeasurementArchiveAccess implements PerformanceMeasurementArchiveAccess
{
	/**
	 * Shared by both getAccess overloads: whichever connects first fixes the connection, and later
	 * arguments are ignored.
	 */
	protected static PerformanceMeasurementArchiveAccess instance;
	/**
	 * Remote bean proxy from the JNDI lookup; it is set once in a constructor and used by every
	 * store method.
	 */
	protected EventGenerationRemote evg;
	protected String domain;
	protected String password;
	
	private JNDIPerformanceMeasurementArchiveAccess(Properties prop)
	{
		try
		{
			Properties newProp = new Properties();
			// Properties rejects null values, so the first three keys read here must be present in
			// prop; the NullPointerException is not caught.
			newProp.setProperty(Context.INITIAL_CONTEXT_FACTORY, prop.getProperty(Context.INITIAL_CONTEXT_FACTORY));
			newProp.setProperty(Context.URL_PKG_PREFIXES, prop.getProperty(Context.URL_PKG_PREFIXES));
			newProp.setProperty(Context.PROVIDER_URL, prop.getProperty(Context.PROVIDER_URL));
			// Overwrites the prefix set two lines above: the value under org.jboss.naming.client
			// wins, and the standard prefix key is used only when that key is absent.
			newProp.setProperty(Context.URL_PKG_PREFIXES, prop.getProperty("org.jboss.naming.client", prop.getProperty(Context.URL_PKG_PREFIXES)));
			// Either value may be null when its key is missing; both are handed to init as they
			// are.
			domain = prop.getProperty("domain");
			password = prop.getProperty("password");

			InitialContext ctx = new InitialContext(newProp);
			
			evg = (EventGenerationRemote) ctx.lookup(prop.getProperty("jndiName"));
			
			evg.init(domain, password);
		}
		catch (NamingException ne)
		{
			// Thrown on, so getAccess caches no object that failed to connect.
			throw new IllegalStateException(ne);
		}
		catch (FailedLoginException fe)
		{
			throw new IllegalStateException(fe);
		}
	}

	private JNDIPerformanceMeasurementArchiveAccess(String domain, String password, String jndiName)
	{
		this.domain = domain;
		this.password = password;
		
		try
		{
			// Unlike the Properties constructor, this one builds the context with no arguments, so
			// JNDI takes its environment from system properties and jndi.properties resources.
			InitialContext ctx = new InitialContext();
			
			evg = (EventGenerationRemote) ctx.lookup(jndiName);
			
			evg.init(domain, password);
		}
		catch (NamingException ne)
		{
			throw new IllegalStateException(ne);
		}
		catch (FailedLoginException fe)
		{
			throw new IllegalStateException(fe);
		}
	}

	public static PerformanceMeasurementArchiveAccess getAccess(Properties prop)
	{
		// A null prop yields null without touching the cache, even when an instance already
		// exists.
		if (prop == null)
			return null;
		else
			if (instance == null)
				instance = new JNDIPerformanceMeasurementArchiveAccess(prop);
		
		return instance;
	}
	
	public static PerformanceMeasurementArchiveAccess getAccess(String domain, String password, String jndiName)
	{
		// Only jndiName is checked; a null domain or password still goes on to init.
		if (jndiName == null)
			return null;
		else
			if (instance == null)
				instance = new JNDIPerformanceMeasurementArchiveAccess(domain, password, jndiName);
		
		return instance;
	}

	public void storeEvent(String targetType, String eventType, Date date, String source, String sourceDetail, String destination, String destinationDetail, float value)
	{
		// Calls the float overload of recordEvent; the bean's int, boolean and String overloads
		// have no wrapper here.
		evg.recordEvent(targetType, eventType, date, source, sourceDetail, destination, destinationDetail, value);
	}
	
	public void storeEvent(String targetType, String eventType, Date date, String source, String sourceDetail, String destination, String destinationDetail, float value, float valueQualifier)
	{
		evg.recordEvent(targetType, eventType, date, source, sourceDetail, destination, destinationDetail, value, valueQualifier);
	}
	
	/**
	 * The array is passed straight through to the bean.
	 */
	public void storeGroupEvent(String targetType, Date date, EventItem[] eventitems)
	{
		evg.recordGroupEvent(targetType, date, eventitems);
	}
}
