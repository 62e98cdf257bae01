// Stand-in for the SOCKS5 proxy servers that the apps' server lists point at (servers on the
// internet, not reachable here). A small SOCKS5 server on 127.0.0.1, started by the tests and the
// start commands: the RFC 1928 greeting, username/password authentication (RFC 1929) against the
// one account it is given, then CONNECT relayed to loopback targets only (any other address or
// name is refused with "connection not allowed by ruleset", so no traffic leaves this machine;
// a name:port given to serve() goes to the loopback port that stands in for that host).
// BIND and UDP ASSOCIATE are answered "command not supported". Successful logins are recorded.
package com.proxyapps.standin;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Socks5StandIn implements Closeable {
    private static final int VERSION = 5;
    private static final int AUTH_VERSION = 1;
    private static final int METHOD_USER_PASSWORD = 2;
    private static final int NO_ACCEPTABLE_METHOD = 0xFF;
    private static final int CMD_CONNECT = 1;
    private static final int ATYP_IPV4 = 1;
    private static final int ATYP_DOMAIN = 3;
    private static final int ATYP_IPV6 = 4;
    private static final int REPLY_OK = 0;
    private static final int REPLY_NOT_ALLOWED = 2;
    private static final int REPLY_REFUSED = 5;
    private static final int REPLY_COMMAND_NOT_SUPPORTED = 7;
    private static final int REPLY_ADDRESS_NOT_SUPPORTED = 8;

    private final String userName;
    private final String password;
    private final ServerSocket serverSocket;
    private final List<String> logins = Collections.synchronizedList(new ArrayList<>());
    private final List<Socket> open = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Integer> served = new ConcurrentHashMap<>();
    private final Thread acceptor;

    /** Starts listening on 127.0.0.1:port for the one account userName/password. */
    public Socks5StandIn(int port, String userName, String password) throws IOException {
        this.userName = userName;
        this.password = password;
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        acceptor = daemon(this::acceptLoop, "socks5-stand-in-" + port);
    }

    /** From now on, CONNECT to name:port goes to 127.0.0.1:loopbackPort, a stand-in for that host. */
    public void serve(String name, int port, int loopbackPort) {
        served.put(name.toLowerCase() + ":" + port, loopbackPort);
    }

    /** The user names that authenticated, one entry per successful login. */
    public List<String> logins() {
        return new ArrayList<>(logins);
    }

    /**
     * Stops listening and resets every open connection; returns once the listening socket is
     * released (its accept has returned), so the port can be bound again at once.
     */
    @Override
    public void close() throws IOException {
        serverSocket.close();
        try {
            acceptor.join(5_000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        synchronized (open) {
            for (Socket socket : open) {
                if (!socket.isClosed()) {
                    socket.setSoLinger(true, 0);
                    socket.close();
                }
            }
            open.clear();
        }
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket client = serverSocket.accept();
                open.add(client);
                daemon(() -> serve(client), "socks5-client");
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try {
            client.setSoTimeout(10_000);
            DataInputStream in = new DataInputStream(client.getInputStream());
            OutputStream out = client.getOutputStream();
            if (!greet(in, out) || !authenticate(in, out)) {
                client.close();
                return;
            }
            Socket target = connect(in, out);
            if (target == null) {
                client.close();
                return;
            }
            client.setSoTimeout(0);
            open.add(target);
            daemon(() -> pipe(client, target), "socks5-relay-up");
            pipe(target, client);
        } catch (IOException e) {
            closeQuietly(client);
        }
    }

    private boolean greet(DataInputStream in, OutputStream out) throws IOException {
        if (in.readUnsignedByte() != VERSION) {
            return false;
        }
        byte[] methods = new byte[in.readUnsignedByte()];
        in.readFully(methods);
        for (byte method : methods) {
            if (method == METHOD_USER_PASSWORD) {
                out.write(new byte[] {VERSION, METHOD_USER_PASSWORD});
                out.flush();
                return true;
            }
        }
        out.write(new byte[] {VERSION, (byte) NO_ACCEPTABLE_METHOD});
        out.flush();
        return false;
    }

    private boolean authenticate(DataInputStream in, OutputStream out) throws IOException {
        if (in.readUnsignedByte() != AUTH_VERSION) {
            return false;
        }
        String user = readText(in, in.readUnsignedByte());
        String pass = readText(in, in.readUnsignedByte());
        boolean ok = userName.equals(user) && password.equals(pass);
        out.write(new byte[] {AUTH_VERSION, (byte) (ok ? 0 : 1)});
        out.flush();
        if (ok) {
            logins.add(user);
        }
        return ok;
    }

    /** Reads the request and connects it; null (after the error reply) when it is refused. */
    private Socket connect(DataInputStream in, OutputStream out) throws IOException {
        if (in.readUnsignedByte() != VERSION) {
            return null;
        }
        int command = in.readUnsignedByte();
        in.readUnsignedByte(); // reserved
        int addressType = in.readUnsignedByte();
        InetAddress address = null;
        String name = null;
        if (addressType == ATYP_IPV4 || addressType == ATYP_IPV6) {
            byte[] raw = new byte[addressType == ATYP_IPV4 ? 4 : 16];
            in.readFully(raw);
            address = InetAddress.getByAddress(raw);
        } else if (addressType == ATYP_DOMAIN) {
            name = readText(in, in.readUnsignedByte());
            // Only the loopback name is looked at; no other name is resolved.
            if (name.equalsIgnoreCase("localhost")) {
                address = InetAddress.getLoopbackAddress();
            }
        } else {
            reply(out, REPLY_ADDRESS_NOT_SUPPORTED);
            return null;
        }
        int port = in.readUnsignedShort();
        Integer standIn = name == null ? null : served.get(name.toLowerCase() + ":" + port);
        if (standIn != null) {
            address = InetAddress.getLoopbackAddress();
            port = standIn;
        }
        if (command != CMD_CONNECT) {
            reply(out, REPLY_COMMAND_NOT_SUPPORTED);
            return null;
        }
        if (address == null || !address.isLoopbackAddress()) {
            reply(out, REPLY_NOT_ALLOWED);
            return null;
        }
        Socket target = new Socket();
        try {
            target.connect(new InetSocketAddress(address, port), 5_000);
        } catch (IOException refused) {
            reply(out, REPLY_REFUSED);
            return null;
        }
        reply(out, REPLY_OK);
        return target;
    }

    private static void reply(OutputStream out, int code) throws IOException {
        // Bound address 0.0.0.0:0: the client needs no second connection.
        out.write(new byte[] {VERSION, (byte) code, 0, ATYP_IPV4, 0, 0, 0, 0, 0, 0});
        out.flush();
    }

    private static String readText(DataInputStream in, int length) throws IOException {
        byte[] bytes = new byte[length];
        in.readFully(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static void pipe(Socket from, Socket to) {
        byte[] buffer = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            int count;
            while ((count = in.read(buffer)) >= 0) {
                out.write(buffer, 0, count);
                out.flush();
            }
        } catch (IOException ignored) {
            // either side closed
        } finally {
            closeQuietly(from);
            closeQuietly(to);
        }
    }

    private static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private static Thread daemon(Runnable body, String name) {
        Thread thread = new Thread(body, name);
        thread.setDaemon(true);
        thread.start();
        return thread;
    }
}
