/*
 * getNATType gives -1 until init() has run. It then uses one UDP socket with a one-second read
 * timeout and asks the first server. It keeps that mapped IP for getNATIP, and asks the second
 * server only when the IP differs from localIp. A second server that is skipped (null, empty, port
 * 0) or silent counts as cone. bindingRequest tries twice. parse takes XOR-MAPPED-ADDRESS (0x0020)
 * ahead of MAPPED-ADDRESS and decodes IPv4 only.
 */
package com.hik.stunclient;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.Arrays;

/**
 * Stand-in for the native STUN client that probes the NAT in front of the phone. It sends STUN
 * binding requests (RFC 5389) from one UDP socket to the two configured servers and compares the
 * mapped addresses: 1 no NAT (mapped address is the local one), 3 NAT that maps one local port to
 * one public port for both servers, 5 NAT that maps per server; -1 when no server answers.
 */
public class StunClient {

    public static final int NAT_NONE = 1;
    public static final int NAT_CONE = 3;
    public static final int NAT_SYMMETRIC = 5;
    public static final int NAT_ERROR = -1;

    private static final int MAGIC_COOKIE = 0x2112A442;
    private static final int TIMEOUT_MS = 1000;
    private static final StunClient instance = new StunClient();

    private volatile boolean initialized;
    private volatile String natIp = "";

    public static StunClient getInstance() {
        return instance;
    }

    public int init() {
        initialized = true;
        return 0;
    }

    public int getNATType(String localIp, String server1, short port1, String server2, short port2) {
        if (!initialized) {
            return NAT_ERROR;
        }
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(TIMEOUT_MS);
            InetSocketAddress first = bindingRequest(socket, server1, port1 & 0xFFFF);
            if (first == null) {
                return NAT_ERROR;
            }
            natIp = first.getAddress().getHostAddress();
            if (natIp.equals(localIp)) {
                return NAT_NONE;
            }
            InetSocketAddress second = bindingRequest(socket, server2, port2 & 0xFFFF);
            return second == null || second.equals(first) ? NAT_CONE : NAT_SYMMETRIC;
        } catch (IOException e) {
            return NAT_ERROR;
        }
    }

    /** The public address the last probe saw, or "" before a probe succeeded. */
    public String getNATIP() {
        return natIp;
    }

    private static InetSocketAddress bindingRequest(DatagramSocket socket, String server, int port) {
        if (server == null || server.isEmpty() || port == 0) {
            return null;
        }
        byte[] transaction = new byte[12];
        new SecureRandom().nextBytes(transaction);
        ByteBuffer request = ByteBuffer.allocate(20);
        request.putShort((short) 0x0001).putShort((short) 0).putInt(MAGIC_COOKIE).put(transaction);
        byte[] reply = new byte[512];
        for (int attempt = 0; attempt < 2; attempt++) {
            try {
                socket.send(new DatagramPacket(request.array(), 20, InetAddress.getByName(server), port));
                DatagramPacket packet = new DatagramPacket(reply, reply.length);
                socket.receive(packet);
                InetSocketAddress mapped = parse(ByteBuffer.wrap(reply, 0, packet.getLength()), transaction);
                if (mapped != null) {
                    return mapped;
                }
            } catch (IOException e) {
                // no answer this time
            }
        }
        return null;
    }

    private static InetSocketAddress parse(ByteBuffer buffer, byte[] transaction) throws IOException {
        if (buffer.remaining() < 20 || buffer.getShort() != 0x0101) {
            return null;
        }
        int length = buffer.getShort() & 0xFFFF;
        int cookie = buffer.getInt();
        byte[] id = new byte[12];
        buffer.get(id);
        if (cookie != MAGIC_COOKIE || !Arrays.equals(id, transaction)) {
            return null;
        }
        InetSocketAddress mapped = null;
        int end = Math.min(buffer.limit(), buffer.position() + length);
        while (buffer.position() + 4 <= end) {
            int type = buffer.getShort() & 0xFFFF;
            int size = buffer.getShort() & 0xFFFF;
            int next = buffer.position() + ((size + 3) & ~3);
            if ((type == 0x0020 || type == 0x0001) && size >= 8) {
                buffer.get();
                int family = buffer.get();
                int mappedPort = buffer.getShort() & 0xFFFF;
                byte[] address = new byte[4];
                buffer.get(address);
                if (family == 1) {
                    if (type == 0x0020) {
                        mappedPort ^= MAGIC_COOKIE >>> 16;
                        for (int i = 0; i < 4; i++) {
                            address[i] ^= (byte) (MAGIC_COOKIE >>> (24 - 8 * i));
                        }
                    }
                    mapped = new InetSocketAddress(InetAddress.getByAddress(address), mappedPort);
                    if (type == 0x0020) {
                        return mapped;
                    }
                }
            }
            buffer.position(Math.min(next, end));
        }
        return mapped;
    }
}
