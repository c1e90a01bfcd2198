package com.fendatix.backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

/**
 * Stands in for the app's backend (its hosts command the cars and can't be had): an HTTP server
 * on 127.0.0.1, on a free port, answering the app's endpoints from what the requests send and
 * what earlier requests stored, seeded from {@code stubs/backend/seed.json}. Point the app at it
 * with the system property {@code changan.backend} set to {@link #url()}.
 */
public final class BackendServer {
    public static final Path SEED = Paths.get("stubs", "backend", "seed.json");

    private static final List<Endpoints> AREAS = Arrays.asList(
            new StartEndpoints(),
            new UserEndpoints(),
            new ProfileEndpoints(),
            new ViolationEndpoints(),
            new SocialEndpoints(),
            new CreditHelpEndpoints(),
            new MessageEndpoints(),
            new LongRentEndpoints(),
            new HomeTabEndpoints(),
            new MoneyEndpoints(),
            new InvoiceEndpoints(),
            new CabEndpoints(),
            new IntelligentEndpoints(),
            new InstantOrderEndpoints(),
            new TestDriveEndpoints(),
            new InstantEndpoints(),
            new FindCarEndpoints(),
            new InstantPayEndpoints(),
            new ReturnCarEndpoints(),
            new IdentityEndpoints(),
            new UnitEndpoints(),
            new UnitRequestEndpoints(),
            new RecommendEndpoints(),
            new ChargingEndpoints(),
            new RelayEndpoints());

    public final Router router = new Router();
    public final State state;
    private final HttpServer server;

    private BackendServer(Seed seed) throws IOException {
        state = new State(seed);
        for (Endpoints area : AREAS) {
            area.register(router, state, seed);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", router);
    }

    /** Starts a backend with the seed file on a free port of 127.0.0.1. */
    public static BackendServer start(Path seedFile) throws IOException {
        BackendServer backend = new BackendServer(Seed.load(seedFile));
        backend.server.start();
        return backend;
    }

    /** The base URL, e.g. {@code http://127.0.0.1:4242/}. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Runs the backend until killed and prints its URL; the argument may name another seed file. */
    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Paths.get(args[0]) : SEED);
        System.out.println("backend stand-in at " + backend.url()
                + "  (run the app with -Dchangan.backend=" + backend.url() + ")");
    }
}
