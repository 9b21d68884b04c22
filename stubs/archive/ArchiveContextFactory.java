package archive;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

/**
 * Stand-in for the archive's application server: its naming service, serving a new ArchiveBean
 * under EventGeneration/remote.
 */
public class ArchiveContextFactory implements InitialContextFactory
{
	public Context getInitialContext(Hashtable<?, ?> environment) throws NamingException
	{
		return new InitialContext(true)
		{
			public Object lookup(String name) throws NamingException
			{
				if ("EventGeneration/remote".equals(name))
					return new ArchiveBean();
				throw new NameNotFoundException(name);
			}
		};
	}
}
