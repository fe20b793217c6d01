// Stand-in for the app's backend REST API: the stand-in's own control paths (not part of the real
// API), for switching maintenance mode on and off while it runs and reading it.
package com.jaltatix.backend;

import static com.jaltatix.backend.BackendStandIn.ok;

final class StandInRoutes {
    private StandInRoutes() {}

    static void register(BackendStandIn.Routes routes, Bank bank) {
        // {"on": ..., "until": ...}: read by the Contentful stand-in for the Android config's flag
        routes.always("GET", "/stand-in/maintenance", c -> ok("Maintenance", bank.maintenance()));
        // body {"on": true, "until": "2030-01-01T06:00:00Z"}
        routes.always("POST", "/stand-in/maintenance", c -> {
            boolean on = Boolean.parseBoolean(c.required("on"));
            String until = c.text("until") != null ? c.text("until") : Bank.str(bank.maintenance(), "until");
            bank.setMaintenance(on, until);
            return ok(on ? "Maintenance on until " + until : "Maintenance off", bank.maintenance());
        });
    }
}
