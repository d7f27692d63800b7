/*
 * Stand-in for the company's directory servers (LDAP), which can't be reached from here: UnboundID's
 * in-memory directory server with base o=SDS and schema checking off, since the entries carry the
 * company's own attributes (managementChain;vp and the like), loaded from people.ldif beside this
 * file. main listens on localhost, port 10389 or the first argument, until it is stopped.
 */
package directory;

import java.net.InetAddress;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldif.LDIFReader;

public class DirectoryServer {

	/** Starts the directory on localhost; port 0 takes a free port (getListenPort tells which). */
	public static InMemoryDirectoryServer start(int port) throws Exception {
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("o=SDS");
		config.setSchema(null);
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getLoopbackAddress(), port, null));
		InMemoryDirectoryServer server = new InMemoryDirectoryServer(config);
		server.importFromLDIF(true, new LDIFReader(DirectoryServer.class.getResourceAsStream("people.ldif")));
		server.startListening();
		return server;
	}

	public static void main(String[] args) throws Exception {
		InMemoryDirectoryServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 10389);
		System.out.println("Directory stand-in on ldap://localhost:" + server.getListenPort() + ", base o=SDS; stop it with Ctrl-C");
		Thread.currentThread().join();
	}
}
