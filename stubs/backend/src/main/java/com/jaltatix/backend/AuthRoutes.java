// Stand-in for the app's backend REST API: the paths of AuthApi (sign-in, sessions, second-factor
// codes, passwords, devices, app configuration and version).
package com.jaltatix.backend;

import static com.jaltatix.backend.BackendStandIn.ok;

import com.google.gson.JsonObject;
import com.jaltatix.backend.BackendStandIn.Call;
import com.jaltatix.backend.BackendStandIn.Failure;

final class AuthRoutes {
    private AuthRoutes() {}

    static void register(BackendStandIn.Routes routes, Bank bank) {
        routes.open("POST", "/v6/auth/login", c -> {
            String identifier = first(c, "identifier", "username", "email");
            Bank.Session s = bank.login(identifier, c.required("password"));
            c.responseHeaders.put(BackendStandIn.TOKEN_HEADER, s.token);
            return ok("Logged in", loginData(s.user));
        });
        routes.signedIn("POST", "/v6/auth/logout", c -> {
            bank.logout(c.session);
            return ok("Logged out");
        });
        routes.signedIn("POST", "/v6/auth/2fa/phone/send", c -> sendCode(bank, c, "phone"));
        routes.signedIn("POST", "/v6/auth/2fa/email/send", c -> sendCode(bank, c, "email"));
        routes.signedIn("POST", "/v6/auth/2fa/phone/validate", c -> validateCode(bank, c, "phone"));
        routes.signedIn("POST", "/v6/auth/2fa/email/validate", c -> validateCode(bank, c, "email"));
        routes.signedIn("POST", "/v6/auth/devices", c -> {
            JsonObject device = c.body.deepCopy();
            bank.list(c.session.user, "devices").add(device);
            return ok("Device registered");
        });
        // A new password: the signed-in user's (onboarding), or, without a session, that of a
        // forgot-password reset whose code was confirmed on this device.
        routes.open("POST", "/v6/auth/password", c -> {
            JsonObject reset = bank.reset();
            boolean verified = reset != null && reset.has("verified");
            JsonObject user = verified ? bank.findUser(Bank.str(reset, "ting")) : bank.session(c.token).user;
            setPassword(user, c.required("new_password"));
            if (verified) bank.clearReset();
            // The set-up's password ends it: the e-mail check then leads to sign-in, not to set-up again.
            else user.addProperty("onboarded", true);
            return ok("Password added");
        });
        // The step-up check: the signed-in user's password must match; nothing is changed.
        routes.signedIn("PUT", "/v6/auth/password/write", c -> {
            if (bank.findUser(c.required("identifier")) != c.session.user) throw Failure.notFound("user");
            bank.checkPassword(c.session.user, c.required("password"));
            return ok("Password confirmed");
        });
        routes.signedIn("PUT", "/v6/auth/password", AuthRoutes::changePassword);
        routes.signedIn("PUT", "/v6/auth/users/{userId}/password", c -> {
            if (!c.param("userId").equals(Bank.str(c.session.user, "user_id"))) throw Failure.notFound("user");
            setPassword(c.session.user, c.required("new_password"));
            return ok("Password changed");
        });
        routes.signedIn("POST", "/v6/auth/platforms/link", c -> linkPlatform(bank, c.session.user, c.required("onboard_token")));
        routes.open("POST", "/v6/auth/platforms/link-before-login", c -> {
            c.required("onboard_token");
            return ok("Platform link kept until sign-in");
        });
        routes.always("GET", "/v6/configs/android", c -> androidConfig(bank));
        routes.open("GET", "/v6/app-version/check", c -> {
            String version = c.required("app_version");
            String min = bank.minAppVersion();
            if (compareVersions(version, min) < 0) throw new Failure(426, "update_required", "Update the app to version " + min + " or later", "app_version");
            return ok("The app is up to date");
        });
        routes.signedIn("POST", "/v6/notifications/popups/action", c -> {
            bank.list(c.session.user, "popup_actions").add(c.body.deepCopy());
            return ok("Action saved");
        });
        routes.signedIn("POST", "/v6/review-module", c -> {
            c.session.user.addProperty("review_action", c.required("action"));
            return ok("Review action saved");
        });
    }

    /** A password change: the current one must match, the confirmation (field "password") too. */
    static Object changePassword(Call c) {
        JsonObject user = c.session.user;
        String old = first(c, "current_password", "old_password");
        if (!old.equals(Bank.str(user, "password"))) throw Failure.badRequest("invalid_password", "The current password is incorrect", "current_password");
        String password = c.required("new_password");
        String confirmed = c.text("password");
        if (confirmed != null && !confirmed.equals(password)) throw Failure.badRequest("password_mismatch", "The passwords do not match", "password");
        if (password.equals(old)) throw Failure.badRequest("password_reused", "Pick a password you have not used", "new_password");
        setPassword(user, password);
        return ok("Password changed");
    }

    /** The LoginResponseData of a user. */
    static JsonObject loginData(JsonObject user) {
        JsonObject data = new JsonObject();
        data.add("user", publicUser(user));
        data.add("user_id", user.get("user_id"));
        data.addProperty("is_temporary", 0);
        data.add("verification_required", user.get("verification_required"));
        // Why the sign-in needs a second factor: this device is not one the user has confirmed.
        if (user.get("verification_required").getAsBoolean()) data.addProperty("fail_reason", "new_device");
        data.add("user_tags", user.get("user_tags"));
        return data;
    }

    /** The User model: what the app may see of a user (no password). */
    static JsonObject publicUser(JsonObject user) {
        JsonObject u = new JsonObject();
        for (String key : new String[]{"ting", "first_name", "last_name", "onboarded", "email", "phone", "created_at"}) {
            u.add(key, user.get(key));
        }
        return u;
    }

    /** Codes go only to the signed-in user's own phone or e-mail. */
    private static Object sendCode(Bank bank, Call c, String channel) {
        String destination = ownDestination(c, channel);
        bank.sendCode(destination);
        return ok("A code was sent to " + mask(destination));
    }

    private static Object validateCode(Bank bank, Call c, String channel) {
        String destination = ownDestination(c, channel);
        bank.checkCode(destination, first(c, "twofac", "code"));
        if (Boolean.parseBoolean(c.text("remember_device")) && c.text("device_id") != null) {
            JsonObject device = new JsonObject();
            device.addProperty("device_id", c.text("device_id"));
            bank.list(c.session.user, "devices").add(device);
        }
        c.session.user.addProperty("verification_required", false);
        c.responseHeaders.put(BackendStandIn.TOKEN_HEADER, c.session.token);
        return ok("The code is valid", new JsonObject());
    }

    private static String ownDestination(Call c, String channel) {
        String given = c.required(channel).replaceAll("[^0-9A-Za-z@._+-]", "");
        String own = Bank.str(c.session.user, channel);
        boolean same = channel.equals("phone") ? digits(given).endsWith(digits(own)) : given.equalsIgnoreCase(own);
        if (!same) throw Failure.badRequest("invalid_" + channel, "This " + channel + " is not the one on the account", channel);
        return own;
    }

    static Object linkPlatform(Bank bank, JsonObject user, String token) {
        JsonObject link = new JsonObject();
        link.addProperty("token", token);
        link.addProperty("linked_at", Bank.now());
        bank.list(user, "platforms").add(link);
        return ok("Account linked");
    }

    /** Eight characters or more, with a letter and a digit. */
    static void setPassword(JsonObject user, String password) {
        if (password.length() < 8 || !password.matches(".*[A-Za-z].*") || !password.matches(".*[0-9].*")) {
            throw Failure.badRequest("weak_password", "The password needs 8 characters with letters and digits", "password");
        }
        user.addProperty("password", password);
    }

    /** AndroidConfigData: fields.configs.maintenance tells whether the system is down. */
    private static JsonObject androidConfig(Bank bank) {
        JsonObject m = bank.maintenance();
        boolean on = m.get("on").getAsBoolean();
        JsonObject maintenance = new JsonObject();
        maintenance.addProperty("isSystemDown", on);
        if (on) {
            maintenance.addProperty("title", "Scheduled maintenance");
            maintenance.addProperty("body", "We are back at " + Bank.str(m, "until"));
        }
        JsonObject configs = new JsonObject();
        configs.add("maintenance", maintenance);
        JsonObject fields = new JsonObject();
        fields.add("configs", configs);
        JsonObject data = new JsonObject();
        data.add("fields", fields);
        return data;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    static String first(Call c, String... names) {
        for (String n : names) if (c.text(n) != null) return c.text(n);
        return c.required(names[0]);
    }

    private static String digits(String s) { return s == null ? "" : s.replaceAll("\\D", ""); }

    private static String mask(String destination) {
        return destination.length() <= 4 ? destination : "***" + destination.substring(destination.length() - 4);
    }
}
