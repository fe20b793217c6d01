// Stand-in for the app's backend REST API: the paths of OnboardingApi (invitations, sign-up with
// codes, identity numbers, KYC, payment method, security questions).
package com.jaltatix.backend;

import static com.jaltatix.backend.BackendStandIn.obj;
import static com.jaltatix.backend.BackendStandIn.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaltatix.backend.BackendStandIn.Call;
import com.jaltatix.backend.BackendStandIn.Failure;

final class OnboardingRoutes {
    private OnboardingRoutes() {}

    private static final int SSN_ATTEMPTS = 3;

    static void register(BackendStandIn.Routes routes, Bank bank) {
        routes.open("POST", "/v6/onboarding/token", c -> {
            String email = c.required("email");
            if (bank.findUser(email) != null) throw Failure.badRequest("email_taken", "This e-mail already has an account", "email");
            bank.invite(email);
            return ok("An invitation was sent to " + email);
        });
        routes.open("POST", "/v6/onboarding/token/validate", c -> {
            JsonObject invite = invite(bank, c);
            JsonObject user = bank.findUser(Bank.str(invite, "email"));
            return ok("Invitation valid", obj("bibson", c.required("onboard_token"), "user_id", user == null ? 0 : user.get("user_id").getAsLong(),
                "user", user == null ? null : AuthRoutes.publicUser(user)));
        });
        routes.open("POST", "/v6/onboarding/invite/resend", c -> {
            bank.invite(Bank.str(invite(bank, c), "email"));
            return ok("The invitation was sent again");
        });
        routes.open("POST", "/v6/onboarding/users", c -> {
            // The code that the partner's sign-up page hands back is the invitation's token.
            JsonObject invite = bank.invitation(c.required("code"));
            if (invite == null) throw Failure.badRequest("invalid_code", "The code is not valid", "code");
            c.required("redirect_uri");
            JsonObject user = bank.findUser(Bank.str(invite, "email"));
            if (user == null) user = bank.createUser(obj("email", invite.get("email"), "onboarded", false));
            JsonObject data = AuthRoutes.loginData(user);
            data.addProperty("bibson", bank.openSession(user).token);
            return ok("Platform account connected", data);
        });
        routes.open("GET", "/v6/onboarding/experiments/{screenName}", c -> {
            String screen = c.param("screenName");
            return ok("Experiment", obj("experiment_name", screen, "treatment_name", (screen.hashCode() & 1) == 0 ? "control" : "treatment", "experiment_status", 1));
        });
        routes.open("POST", "/v6/onboarding/2fa/phone/send", c -> {
            bank.sendCode(phone(c.required("phone")));
            return ok("A code was sent");
        });
        routes.open("POST", "/v6/onboarding/2fa/email/send", c -> {
            bank.sendCode(c.required("email"));
            return ok("A code was sent");
        });
        routes.open("POST", "/v6/onboarding/2fa/email/validate", c -> {
            String email = c.required("email");
            bank.checkCode(email, c.required("twofac"));
            JsonObject user = bank.findUser(email);
            if (user == null) user = bank.createUser(obj("email", email, "onboarded", false));
            // A user still to be set up gets a session for the next steps (identity number, password).
            if (!user.get("onboarded").getAsBoolean()) c.responseHeaders.put(BackendStandIn.TOKEN_HEADER, bank.openSession(user).token);
            return ok("The code is valid", AuthRoutes.loginData(user));
        });
        for (String channel : new String[]{"email", "phone"}) {
            routes.open("POST", "/v6/onboarding/ewa/2fa/" + channel + "/send", c -> {
                bank.sendCode(inviteContact(bank, c, channel));
                return ok("A code was sent");
            });
            routes.open("POST", "/v6/onboarding/ewa/2fa/" + channel + "/validate", c -> {
                String destination = inviteContact(bank, c, channel);
                bank.checkCode(destination, c.required("twofac"));
                invite(bank, c).addProperty(channel + "_verified", true);
                return ok("The code is valid");
            });
        }
        routes.open("POST", "/v6/onboarding/ewa/passcode", c -> {
            JsonObject invite = invite(bank, c);
            if (!invite.has("email_verified") && !invite.has("phone_verified")) throw Failure.badRequest("not_verified", "Confirm the e-mail or phone first", "onboard_token");
            JsonObject user = newUser(bank, c);
            user.addProperty("company_id", c.text("company_id"));
            return ok("Account created");
        });
        routes.signedIn("PUT", "/v6/onboarding/email", c -> {
            String email = c.required("email").trim().toLowerCase();
            JsonObject other = bank.findUser(email);
            if (other != null && other != c.session.user) throw Failure.badRequest("email_taken", "This e-mail already has an account", "email");
            c.session.user.addProperty("email", email);
            return ok("E-mail saved");
        });
        routes.signedIn("POST", "/v6/onboarding/ssn/verify", c -> {
            // Three wrong numbers lock the set-up: the third, and every later try, even the right one, gets the limit's code.
            JsonObject user = c.session.user;
            int wrong = user.has("ssn_failures") ? user.get("ssn_failures").getAsInt() : 0;
            if (wrong >= SSN_ATTEMPTS) throw Failure.badRequest("8206", "Too many wrong numbers; the set-up is locked", "ssn");
            if (!c.required("ssn").equals(Bank.str(user, "ssn_last4"))) {
                user.addProperty("ssn_failures", wrong + 1);
                if (wrong + 1 >= SSN_ATTEMPTS) throw Failure.badRequest("8206", "Too many wrong numbers; the set-up is locked", "ssn");
                throw Failure.badRequest("invalid_ssn", "The number does not match", "ssn");
            }
            return ok("Identity confirmed");
        });
        routes.open("POST", "/v6/onboarding/personal-information", c -> {
            JsonObject user = newUser(bank, c);
            JsonObject details = AuthRoutes.publicUser(user);
            details.add("user_id", user.get("user_id"));
            Bank.Session session = bank.openSession(user);
            return ok("Account created", obj("bibson", session.token, "session_id", session.token, "user", details));
        });
        routes.open("GET", "/v6/onboarding/users/by-token/{token}", c -> {
            JsonObject invite = bank.invitation(c.param("token"));
            if (invite == null) throw Failure.notFound("invitation");
            JsonObject user = bank.findUser(Bank.str(invite, "email"));
            return ok("Invited user", obj("paid_app_user", obj("paid_app_user_id", c.param("token"), "email", invite.get("email"),
                "phone", user == null ? null : user.get("phone"), "existing_account", user != null)));
        });
        routes.open("POST", "/v6/onboarding/sin/verify", c -> {
            bank.checkSinCode(invite(bank, c), c.required("sin"));
            return ok("SIN confirmed");
        });
        routes.signedIn("POST", "/v6/onboarding/sin", c -> {
            c.session.user.addProperty("sin", sin(c));
            return ok("SIN saved");
        });
        routes.signedIn("POST", "/v6/onboarding/tin", c -> {
            String tin = c.text("tin"), reason = c.text("no_tin_reason");
            if ((tin == null || tin.isBlank()) && (reason == null || reason.isBlank())) throw Failure.badRequest("missing_field", "Give the TIN or why there is none", "tin");
            c.session.user.add("tin", obj("tin", tin, "no_tin_reason", reason, "country", c.text("tin_country_code")));
            return ok("Tax residency saved");
        });
        routes.signedIn("GET", "/v6/onboarding/kyc", c -> {
            boolean done = Bank.tag(c.session.user, "kyc_completed");
            return obj("data", obj("kyc_status", done ? "approved" : "pending"), "message", "KYC", "status", "success");
        });
        routes.signedIn("GET", "/v6/onboarding/kyc/web-url", c -> ok("KYC form", obj("kyc_form_url", c.base + "/web/kyc/" + Bank.str(c.session.user, "ting"))));
        routes.open("GET", "/v6/onboarding/institutions", c -> obj("status", "success", "data", obj("institutions", bank.seedList("institutions")), "message", "Institutions"));
        routes.signedIn("POST", "/v6/onboarding/users/{userId}/payment-method", c -> {
            JsonObject user = SavingsRoutes.own(c);
            JsonObject method;
            if (c.body.get("debit_card") instanceof JsonObject card) {
                String number = bank.vaultNumber(Bank.str(card, "card_tokenized_id") != null ? Bank.str(card, "card_tokenized_id") : Bank.str(card, "token"));
                method = obj("payment_method_type", "card", "last4", number.substring(number.length() - 4), "bank_name", null);
            } else if (c.body.get("bank_account") instanceof JsonObject account) {
                SendMoneyRoutes.checkAccount(account);
                String number = Bank.str(account, "account_number");
                method = obj("payment_method_type", "ach", "last4", number.substring(number.length() - 4), "bank_name", account.get("bank_name"));
            } else if (c.body.get("bank_account_ca") instanceof JsonObject account) {
                String number = Bank.str(account, "account_number");
                if (number == null || !number.matches("\\d{7,12}")) throw Failure.badRequest("invalid_account_number", "The account number is not valid", "account_number");
                method = obj("payment_method_type", "eft", "last4", number.substring(number.length() - 4), "bank_name", account.get("bank_name"));
            } else {
                throw Failure.badRequest("missing_field", "A card or bank account is required", "payment_type_code");
            }
            method.addProperty("ting", bank.newId());
            // The number as the app may show it: masked but for the last four digits.
            method.addProperty("card".equals(Bank.str(method, "payment_method_type")) ? "card_number_masked" : "account_number",
                "****" + Bank.str(method, "last4"));
            user.add("payment_method", method);
            return ok("Payment method saved", obj("payment_method", method));
        });
        routes.signedIn("GET", "/v6/onboarding/security-questions/url", c -> ok("Form", obj("sec_question_form_url", c.base + "/web/security-questions/" + Bank.str(c.session.user, "ting"))));
        routes.open("GET", "/v6/onboarding/security-questions", c -> obj("status", "success", "data", obj("security_questions", questionList(bank)), "message", "Questions"));
        routes.signedIn("GET", "/v6/onboarding/security-challenge-questions", c -> ok("Questions", obj("questions", questionList(bank))));
        routes.signedIn("POST", "/v6/onboarding/security-challenge-questions", c -> {
            JsonArray sent = c.body.getAsJsonArray("questions");
            if (sent == null || sent.size() < 3) throw Failure.badRequest("missing_field", "Answer three questions", "questions");
            java.util.Set<String> asked = new java.util.HashSet<>();
            for (JsonElement e : sent) {
                JsonObject q = e.getAsJsonObject();
                if (!asked.add(Bank.str(q, "question"))) throw Failure.badRequest("duplicate_question", "Pick three different questions", "questions");
                if (Bank.str(q, "answer") == null || Bank.str(q, "answer").trim().length() < 3) throw Failure.badRequest("short_answer", "Each answer needs 3 characters or more", "answer");
            }
            c.session.user.add("security_questions", sent.deepCopy());
            c.session.user.getAsJsonObject("user_tags").addProperty("hasCompletedSecurityQuestions", 1);
            return ok("Security questions saved");
        });
    }

    private static JsonObject invite(Bank bank, Call c) {
        JsonObject invite = bank.invitation(c.required("onboard_token"));
        if (invite == null) throw Failure.badRequest("invalid_token", "The invitation is not valid", "onboard_token");
        return invite;
    }

    /** The e-mail of an invitation, or the phone given at sign-up for it. */
    private static String inviteContact(Bank bank, Call c, String channel) {
        JsonObject invite = invite(bank, c);
        String value = channel.equals("email") ? Bank.str(invite, "email") : Bank.str(invite, "phone");
        if (value == null) throw Failure.badRequest("missing_field", "No " + channel + " is known for this invitation", channel);
        return value;
    }

    /** A new user from the sign-up fields, with an empty card account. */
    private static JsonObject newUser(Bank bank, Call c) {
        String username = c.required("username"), email = c.required("email").trim().toLowerCase(), phone = phone(c.required("phone"));
        for (String id : new String[]{username, email, phone}) {
            if (bank.findUser(id) != null) throw Failure.badRequest("already_registered", id + " already has an account", "username");
        }
        String confirm = c.text("confirm_password");
        if (confirm != null && !confirm.equals(c.required("password"))) throw Failure.badRequest("password_mismatch", "The passwords do not match", "confirm_password");
        JsonObject user = obj("username", username, "email", email, "phone", phone, "first_name", c.required("first_name"), "last_name", c.required("last_name"));
        AuthRoutes.setPassword(user, c.required("password"));
        if (c.body.get("security_questions") instanceof JsonArray questions) user.add("security_questions", questions.deepCopy());
        return bank.createUser(user);
    }

    /** A Canadian SIN: 9 digits passing the Luhn check. */
    private static String sin(Call c) {
        String sin = c.required("sin").replaceAll("\\D", "");
        if (sin.length() != 9 || !Bank.luhn(sin)) throw Failure.badRequest("invalid_sin", "The SIN is not valid", "sin");
        return sin;
    }

    private static String phone(String value) {
        String digits = value.replaceAll("\\D", "").replaceFirst("^1(\\d{10})$", "$1");
        if (!digits.matches("\\d{10}")) throw Failure.badRequest("invalid_phone", "The phone number is not valid", "phone");
        return digits;
    }

    private static JsonArray questionList(Bank bank) {
        JsonArray list = new JsonArray();
        JsonArray seed = bank.seedList("security_questions");
        for (int i = 0; i < seed.size(); i++) list.add(obj("id", i + 1, "security_question", seed.get(i), "questionSelected", ""));
        return list;
    }
}
