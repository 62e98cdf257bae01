// Stand-in for shadowsocks' ss-local executable (libsslocal.so of the shadowsocks core), which the
// browser's ProxyBrowserInstance runs as "<ss-local> --stat-path <file> -c <config.json>". A
// separate process, as the real one is: it reads the config ("server", "server_port", "password",
// "method", "local_address", "local_port"), listens for SOCKS5 clients (no authentication, CONNECT
// only) on local_address:local_port and relays each connection through the configured server.
// The real client speaks the shadowsocks AEAD protocol to the server; this stand-in speaks SOCKS5
// with username/password authentication instead (user name = method, password = password), so the
// server side is Socks5StandIn. The --stat-path argument is accepted and left unused. It ends when its
// parent process ends. Run with: java -cp <stubs classes> com.proxyapps.standin.SsLocalStandIn
package com.proxyapps.standin;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SsLocalStandIn {
    private static final int VERSION = 5;
    private static final int REPLY_FAILURE = 1;
    private static final int REPLY_COMMAND_NOT_SUPPORTED = 7;

    private final String server;
    private final int serverPort;
    private final byte[] method;
    private final byte[] password;

    private SsLocalStandIn(String config) {
        server = value(config, "server");
        serverPort = Integer.parseInt(value(config, "server_port"));
        method = value(config, "method").getBytes(StandardCharsets.UTF_8);
        password = value(config, "password").getBytes(StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        File config = null;
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("-c")) config = new File(args[++i]);
        }
        if (config == null) {
            System.err.println("usage: ss-local [--stat-path file] -c config.json");
            System.exit(2);
        }
        String json = Files.readString(config.toPath(), StandardCharsets.UTF_8);
        SsLocalStandIn local = new SsLocalStandIn(json);
        ServerSocket listener = new ServerSocket();
        listener.setReuseAddress(true);
        listener.bind(new InetSocketAddress(value(json, "local_address"),
                Integer.parseInt(value(json, "local_port"))));
        System.out.println("listening on " + listener.getLocalSocketAddress());
        ProcessHandle.current().parent().ifPresent(parent ->
                parent.onExit().thenRun(() -> System.exit(0)));
        while (true) {
            Socket client = listener.accept();
            daemon(() -> local.serve(client));
        }
    }

    /** A string or number member of a flat JSON object. */
    private static String value(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|[-0-9.]+)")
                .matcher(json);
        if (!m.find()) throw new IllegalArgumentException("config has no " + name);
        return m.group(2) != null ? m.group(2).replaceAll("\\\\(.)", "$1") : m.group(1);
    }

    private void serve(Socket client) {
        try (Socket c = client) {
            DataInputStream in = new DataInputStream(c.getInputStream());
            OutputStream out = c.getOutputStream();
            if (in.readUnsignedByte() != VERSION) return;
            in.readFully(new byte[in.readUnsignedByte()]);
            out.write(new byte[] {VERSION, 0});
            byte[] head = new byte[4];
            in.readFully(head);
            byte[] address = readAddress(in, head[3]);
            if (head[1] != 1) {
                reply(out, REPLY_COMMAND_NOT_SUPPORTED);
                return;
            }
            try (Socket upstream = new Socket()) {
                upstream.connect(new InetSocketAddress(server, serverPort), 5_000);
                DataInputStream upIn = new DataInputStream(upstream.getInputStream());
                OutputStream upOut = upstream.getOutputStream();
                upOut.write(new byte[] {VERSION, 1, 2});
                if (upIn.readUnsignedByte() != VERSION || upIn.readUnsignedByte() != 2) {
                    reply(out, REPLY_FAILURE);
                    return;
                }
                upOut.write(1);
                upOut.write(method.length);
                upOut.write(method);
                upOut.write(password.length);
                upOut.write(password);
                upIn.readUnsignedByte();
                if (upIn.readUnsignedByte() != 0) {
                    reply(out, REPLY_FAILURE);
                    return;
                }
                upOut.write(head);
                upOut.write(address);
                byte[] answer = new byte[4];
                upIn.readFully(answer);
                byte[] bound = readAddress(upIn, answer[3]);
                out.write(answer);
                out.write(bound);
                out.flush();
                if (answer[1] != 0) return;
                Thread up = daemon(() -> pipe(c, upstream));
                pipe(upstream, c);
                up.join();
            } catch (IOException e) {
                reply(out, REPLY_FAILURE);
            }
        } catch (IOException | InterruptedException e) {
            // the client went away
        }
    }

    /** The address and port of a SOCKS5 request or reply, as sent. */
    private static byte[] readAddress(DataInputStream in, int type) throws IOException {
        int length = type == 1 ? 4 : type == 4 ? 16 : in.readUnsignedByte();
        byte[] raw = new byte[length + 2];
        in.readFully(raw, 0, length + 2);
        if (type != 3) return raw;
        byte[] withLength = new byte[raw.length + 1];
        withLength[0] = (byte) length;
        System.arraycopy(raw, 0, withLength, 1, raw.length);
        return withLength;
    }

    private static void reply(OutputStream out, int code) {
        try {
            out.write(new byte[] {VERSION, (byte) code, 0, 1, 0, 0, 0, 0, 0, 0});
            out.flush();
        } catch (IOException ignored) {
            // the client went away
        }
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
            try {
                to.shutdownOutput();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    private static Thread daemon(Runnable body) {
        Thread thread = new Thread(body);
        thread.setDaemon(true);
        thread.start();
        return thread;
    }
}
