/*
 * Holds an in-memory backend: the constructor reads seed.json, indexes its programs, trainings,
 * mindmarkers, questionnaires, resource categories and users into maps, then replays seeded
 * progress through the same methods the app's requests use. A request handler first turns the auth
 * token into a User with user() or member(), then calls a content method with it. Content methods
 * read and change the shared users, tokens, steps and iterations state and return JsonObjects
 * shaped like the app's models. Rejections are thrown as ApiError. The handler is expected to set
 * base and offset before each call, because file links and due times are built from them.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** State and rules of the stand-in backend: content and users come from seed.json, the app's calls change them. */
final class Backend {

    /** An HTTP error; the body is {"message": ..., "field": ...} as the app's ErrorMessage parses it. */
    static final class ApiError extends RuntimeException {
        /**
         * HTTP status the handler answers with, for example 401, 404 or 412.
         */
        final int status;
        /**
         * Name of the request field the message refers to, or "" when it refers to no single
         * field.
         */
        final String field;

        ApiError(int status, String field, String message) {
            super(message);
            this.status = status;
            this.field = field;
        }
    }

    /**
     * A mutable account; it is built from the seed or by register() and is kept in users under its
     * id.
     */
    static final class User {
        int id, language;
        String email, password, firstName, lastName, pushToken;
        /**
         * agreementAccepted starts true, so a new account needs no EULA step unless the seed or an
         * update sets it to false.
         */
        boolean mustUpdatePassword, agreementAccepted = true;
        /**
         * Notification switches kept as the ints the app sends: 1 is on, and updateAccount stores
         * any other value as given.
         */
        int pushes = 1, emails = 1, reminders = 1;
        int update;                                                 // X-Update sent on this user's answers: 1 optional, 2 critical
        final Map<String, String> idp = new LinkedHashMap<>();      // SSO name -> IdPID
        final Map<Integer, Long> programs = new LinkedHashMap<>();  // program id -> enrolled since
    }

    /**
     * Progress of one user on one mindmarker, kept in steps under the key "userId/mindmarkerId".
     * Times are epoch seconds. started is stamped by startAssessment. done stays 0 until the
     * answer is graded, and any value above 0 marks the mindmarker completed.
     */
    private static final class Step {
        long started, done;
        String answerId, text;
        boolean correct;
        int points;
    }

    /**
     * One submission of a questionnaire by one user; answers maps a likert item id to its 1 to 5
     * answer.
     */
    private static final class Iteration {
        int user, questionnaire;
        long date;
        final Map<Integer, Integer> answers = new LinkedHashMap<>();
    }

    private static final Gson GSON = new Gson();
    /**
     * Seconds in a day; every time value in this class is in epoch seconds.
     */
    private static final long DAY = 86400;

    private final JsonObject seed;
    /**
     * Server start time: program start dates, seeded enrolments and replayed progress are all
     * placed relative to it.
     */
    private final long startTime = System.currentTimeMillis() / 1000;
    /**
     * Kept in seed order, so a lookup by e-mail or by SSO identity returns the earliest matching
     * user.
     */
    private final Map<Integer, User> users = new LinkedHashMap<>();
    /**
     * Token to user id. Each login adds a new token, and only logout removes one, so a user may
     * hold several tokens at once.
     */
    private final Map<String, Integer> tokens = new HashMap<>();
    /**
     * Keyed "userId/mindmarkerId". Entries are created on demand by step() and removed only when a
     * program is restarted.
     */
    private final Map<String, Step> steps = new HashMap<>();
    /**
     * Submissions of all users in the order they were stored; iterationsJson filters them and
     * reverses them per user.
     */
    private final List<Iteration> iterations = new ArrayList<>();
    /**
     * Index of seed objects by numeric id. parent maps a training id to the program object that
     * contains it.
     */
    private final Map<Integer, JsonObject> programs = new LinkedHashMap<>(), trainings = new HashMap<>(),
            questionnaires = new HashMap<>(), categories = new HashMap<>(), parent = new HashMap<>();
    /**
     * Mindmarker ids are strings. mmTraining maps each mindmarker id to the training object that
     * contains it.
     */
    private final Map<String, JsonObject> mindmarkers = new HashMap<>(), mmTraining = new HashMap<>();
    /**
     * While above 0, now() returns this simulated time instead of the wall clock; only the
     * constructor sets it.
     */
    private long clock;
    /** Scheme and host the current request came to; absolute file links are built from it. */
    String base = "";
    /** The device's UTC offset in seconds (T-Offset); next_lorrabex_time is in the device's local time. */
    long offset;

    /**
     * The order matters: the indexes must be filled before users, and users before progress,
     * because the replay looks up both.
     */
    Backend() {
        // A missing resource or malformed JSON ends in IllegalStateException, so the server cannot
        // start without a seed.
        try (InputStream in = Backend.class.getResourceAsStream("/stubserver/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /stubserver/seed.json", e);
        }
        // Ids must be unique across the whole seed: a later mindmarker, questionnaire or category
        // with the same id replaces the earlier one in its map.
        for (JsonObject p : list(seed, "programs")) {
            programs.put(i(p, "id"), p);
            for (JsonObject t : list(p, "trainings")) {
                trainings.put(i(t, "id"), t);
                parent.put(i(t, "id"), p);
                for (JsonObject m : list(t, "mindmarkers")) {
                    mindmarkers.put(s(m, "id"), m);
                    mmTraining.put(s(m, "id"), t);
                }
                for (JsonObject q : list(t, "questionnaires")) questionnaires.put(i(q, "id"), q);
                for (JsonObject c : list(t, "resource_categories")) categories.put(i(c, "id"), c);
            }
        }
        for (JsonObject j : list(seed, "users")) {
            User u = new User();
            u.id = i(j, "id");
            u.email = s(j, "email");
            u.password = s(j, "password");
            u.firstName = s(j, "first_name");
            u.lastName = s(j, "last_name");
            u.language = i(j, "language");
            // An absent update_password means no forced change; an absent agreement_accepted means
            // the EULA is already accepted.
            u.mustUpdatePassword = j.has("update_password") && j.get("update_password").getAsBoolean();
            u.agreementAccepted = !j.has("agreement_accepted") || j.get("agreement_accepted").getAsBoolean();
            // i() yields 0 when the key is absent, which means no X-Update header is sent for this
            // user.
            u.update = i(j, "update");
            if (j.has("sso")) j.getAsJsonObject("sso").entrySet().forEach(e -> u.idp.put(e.getKey(), e.getValue().getAsString()));
            // Seeded enrolments are dated 60 days back, which is before the default program start
            // of 30 days back. release() therefore takes the later date, the program start, for
            // the first mindmarker.
            for (JsonElement p : j.getAsJsonArray("programs")) u.programs.put(p.getAsInt(), startTime - 60 * DAY);
            users.put(u.id, u);
        }
        // Seeded progress goes through the same calls the app makes, one day apart, ending yesterday.
        for (JsonObject p : list(seed, "progress")) {
            // Each seed progress entry names its user by e-mail and lists steps that are replayed
            // as app requests.
            User u = byEmail(s(p, "user"));
            List<JsonObject> todo = list(p, "steps");
            for (int k = 0; k < todo.size(); k++) {
                JsonObject st = todo.get(k);
                // With three steps, k = 0 runs at startTime - 3 days and k = 2 at startTime - 1
                // day. Each replayed mindmarker goes through available(), so it must already be
                // open at its simulated time, or the ApiError aborts construction.
                clock = startTime - (todo.size() - k) * DAY;
                // The step object itself serves as the request body: a questionnaire step needs a
                // "mindmarkers" answer array, and a mindmarker step needs answer_id or answer.
                if (st.has("questionnaire")) {
                    JsonObject q = questionnaires.get(i(st, "questionnaire"));
                    JsonObject t = trainingOfQuestionnaire(q);
                    updateQuestionnaire(u, i(parent.get(i(t, "id")), "id"), i(t, "id"), i(q, "id"), st);
                } else if (st.has("start")) {
                    startAssessment(u, i(mmTraining.get(s(st, "start")), "id"), s(st, "start"));
                } else {
                    answer(u, i(mmTraining.get(s(st, "mindmarker")), "id"), s(st, "mindmarker"), st);
                }
            }
        }
        // From here on, now() reads the wall clock.
        clock = 0;
    }

    // ---- session and account ----

    User user(String token) {
        // A null or unknown token finds no user id, and users.get(null) gives null, so both cases
        // end in 401.
        User u = token == null ? null : users.get(tokens.get(token));
        if (u == null) throw new ApiError(401, "", "Please log in");
        return u;
    }

    /** A user allowed to use the content: forced password change answers 412, a pending EULA 418. */
    User member(String token) {
        // The forced password change is checked before the EULA, so a user who owes both sees 412
        // first.
        User u = user(token);
        if (u.mustUpdatePassword) throw new ApiError(412, "password", "Please set a new password");
        if (!u.agreementAccepted) throw new ApiError(418, "", "Please accept the license agreement");
        return u;
    }

    /**
     * Pre-login lookup that tells the app which sign-in paths exist. The sso list holds every
     * service in the seed, not only those linked to this user, and the account is returned without
     * a token.
     */
    JsonObject loginDetails(JsonObject body) {
        User u = byEmail(required(body, "email"));
        if (u == null) throw new ApiError(404, "email", "No account uses this e-mail address");
        return obj("account", userJson(u, null), "sss", requirements(), "hasEmailAuth", u.password != null,
                "sso", ssoList(allSsoNames()), "email", u.password != null, "local", u.email);
    }

    /**
     * An account without a password belongs to single sign-on only. Every successful login issues
     * a new token and leaves older ones valid.
     */
    JsonObject login(JsonObject body) {
        User u = byEmail(required(body, "email"));
        if (u == null) throw new ApiError(404, "email", "No account uses this e-mail address");
        if (u.password == null) throw new ApiError(400, "password", "Please sign in with single sign-on");
        if (!u.password.equals(s(body, "password"))) throw new ApiError(400, "password", "The password is incorrect");
        return userJson(u, issueToken(u));
    }

    /**
     * Only checks that the account exists; nothing is sent and no state changes.
     */
    JsonObject forgot(JsonObject body) {
        User u = byEmail(required(body, "email"));
        if (u == null) throw new ApiError(404, "email", "No account uses this e-mail address");
        return obj("message", "We have sent password reset instructions to " + u.email);
    }

    /**
     * user() runs first, so logging out with an unknown token answers 401 instead of succeeding
     * silently.
     */
    JsonObject logout(String token) {
        user(token);
        tokens.remove(token);
        return new JsonObject();
    }

    /**
     * A null push token clears it, and obj() then leaves push_token out of the account JSON.
     */
    JsonObject updateHeaders(User u, String pushToken) {
        u.pushToken = pushToken;
        return new JsonObject();
    }

    /**
     * An unknown code answers 400 here, while registerCode answers 405. direct_sso is present only
     * when the code names a service.
     */
    JsonObject registrationDetails(JsonObject body) {
        JsonObject c = code(required(body, "code"), 400);
        List<String> names = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("sso")) names.add(e.getAsString());
        JsonObject d = obj("sss", requirements(), "hasEmailAuth", c.get("email").getAsBoolean(),
                "sso", ssoList(names), "email", c.get("email").getAsBoolean(), "code", s(c, "code"));
        if (c.has("direct_sso")) d.add("direct_sso", ssoJson(sso(s(c, "direct_sso"))));
        return d;
    }

    /**
     * Checks run in this order: code, names, e-mail, then either the SSO link or the password. The
     * first failure decides the error.
     */
    JsonObject register(JsonObject body, String deviceLocale) {
        JsonObject c = code(required(body, "code"), 400);
        User u = new User();
        u.firstName = required(body, "first_name");
        u.lastName = required(body, "last_name");
        u.email = checkEmail(body, null);
        String service = s(body, "service");
        // With a service, no password is stored and IdPID becomes required. Without one, the code
        // must allow e-mail sign-up and the password must meet the requirements.
        if (service != null) {
            if (sso(service) == null) throw new ApiError(400, "service", "Unknown sign-on service");
            u.idp.put(service, required(body, "IdPID"));
        } else {
            if (!c.get("email").getAsBoolean()) throw new ApiError(400, "email", "This code does not allow e-mail registration");
            u.password = checkPassword(required(body, "password"));
        }
        // The new id is one above the highest existing id, for example users 1, 2 and 5 give 6;
        // with no users it is 1.
        u.id = users.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
        // The language comes from the device locale, falling back to the first seeded language.
        // The user is enrolled in the code's program from now.
        u.language = i(language(deviceLocale == null ? "en" : deviceLocale, true), "id");
        u.programs.put(i(c, "program"), now());
        users.put(u.id, u);
        return userJson(u, issueToken(u));
    }

    /** Path and query the SSO login page sends the browser to: success with a token, or registration needed. */
    String ssoTarget(String name) {
        // An unknown service goes to the error page.
        JsonObject sso = sso(name);
        if (sso == null) return "/api/sso/error?error=invalid_service";
        JsonObject id = o(sso, "identity");
        // A user matches by the IdPID linked for this service or by the identity's e-mail,
        // ignoring case. Each successful match issues a fresh token.
        for (User u : users.values()) {
            if (s(id, "IdPID").equals(u.idp.get(name)) || s(id, "email").equalsIgnoreCase(u.email)) {
                return "/api/sso/success?authToken=" + issueToken(u);
            }
        }
        // With no match, the identity fields present in the seed are passed on URL-encoded, so the
        // app can prefill registration.
        StringBuilder q = new StringBuilder("/api/sso/account?error=registration_needed");
        for (String k : new String[]{"first_name", "last_name", "email", "IdPID"}) {
            if (id.has(k)) q.append('&').append(k).append('=').append(enc(s(id, k)));
        }
        return q.append("&service=").append(enc(name)).toString();
    }

    JsonObject account(User u, String token) {
        return userJson(u, token);
    }

    /** PUT (settings, details, password with current_password) and PATCH (EULA, forced password change). */
    JsonObject updateAccount(User u, JsonObject b, boolean patch, String token) {
        if (b.has("first_name")) u.firstName = required(b, "first_name");
        if (b.has("last_name")) u.lastName = required(b, "last_name");
        if (b.has("email")) u.email = checkEmail(b, u);
        // A language_id that is absent or 0 leaves the language unchanged.
        if (i(b, "language_id") > 0) {
            JsonObject lang = languageById(i(b, "language_id"));
            if (lang == null) throw new ApiError(400, "language_id", "Unknown language");
            u.language = i(lang, "id");
        }
        if (b.has("emails")) u.emails = i(b, "emails");
        if (b.has("pushes")) u.pushes = i(b, "pushes");
        if (b.has("reminders")) u.reminders = i(b, "reminders");
        // Only the value 1 accepts the agreement. Any other value unsets it, after which member()
        // answers 418.
        if (b.has("agreement_accepted")) u.agreementAccepted = i(b, "agreement_accepted") == 1;
        String password = s(b, "password");
        // An empty password means no change. A forced change sent by PATCH skips current_password,
        // and so does an account that has no password yet.
        if (password != null && !password.isEmpty()) {
            boolean forced = patch && u.mustUpdatePassword;
            if (!forced && u.password != null && !u.password.equals(s(b, "current_password"))) {
                throw new ApiError(400, "current_password", "The current password is incorrect");
            }
            u.password = checkPassword(password);
            u.mustUpdatePassword = false;
        }
        return userJson(u, token);
    }

    /**
     * Password rules from company.sss; checkPassword enforces them and the app receives them to
     * show.
     */
    JsonObject requirements() {
        return o(o(seed, "company"), "sss");
    }

    /** The support options in the user's language, else in English. */
    JsonObject support(User u) {
        JsonObject all = o(seed, "support");
        String locale = s(languageById(u.language), "locale");
        return o(all, all.has(locale) ? locale : "en");
    }

    JsonObject languages() {
        JsonArray items = new JsonArray();
        for (JsonObject l : list(seed, "languages")) items.add(languageJson(l));
        return obj("items", items);
    }

    /**
     * No fallback here: an unknown locale answers 400. For example, "de-AT" tries "de_at" and then
     * "de".
     */
    JsonObject localization(String locale) {
        JsonObject l = language(locale, false);
        if (l == null) throw new ApiError(400, "locale", "No strings for locale " + locale);
        JsonObject j = languageJson(l);
        j.add("default", l.get("default"));
        j.add("localization", l.get("strings"));
        return j;
    }

    // ---- programs and trainings ----

    JsonObject programs(User u) {
        // Programs are listed in enrolment order.
        JsonArray items = new JsonArray();
        for (int id : u.programs.keySet()) items.add(programJson(u, programs.get(id)));
        return obj("items", items);
    }

    /**
     * program() answers 404 unless the user is enrolled.
     */
    JsonObject trainings(User u, int programId) {
        JsonArray items = new JsonArray();
        for (JsonObject t : list(program(u, programId), "trainings")) items.add(trainingJson(u, t));
        return obj("items", items);
    }

    JsonObject training(User u, int programId, int trainingId) {
        return trainingJson(u, trainingIn(u, programId, trainingId));
    }

    /** POST registration/code: unknown code 405; already enrolled 409 unless progress is "keep" or "restart". */
    JsonObject registerCode(User u, JsonObject body) {
        JsonObject c = code(s(body, "code"), 405);
        int pid = i(c, "program");
        String progress = s(body, "progress");
        if (u.programs.containsKey(pid)) {
            if (progress == null) throw new ApiError(409, "code", "You are already enrolled in this program");
            // A restart drops every step and iteration of the program and dates the enrolment from
            // now, so release delays are counted again from this moment.
            if (progress.equals("restart")) {
                for (JsonObject t : list(programs.get(pid), "trainings")) {
                    for (JsonObject m : list(t, "mindmarkers")) steps.remove(u.id + "/" + s(m, "id"));
                    for (JsonObject q : list(t, "questionnaires")) iterations.removeIf(it -> it.user == u.id && it.questionnaire == i(q, "id"));
                }
                u.programs.put(pid, now());
            }
        } else {
            u.programs.put(pid, now());
        }
        // Points the app to the program's first training.
        return obj("training_id", i(list(programs.get(pid), "trainings").get(0), "id"), "program_id", pid);
    }

    /**
     * Ranks every user enrolled in the training's program by points in that training, highest
     * first, with ties ordered by first name. order is the 1-based rank.
     */
    JsonObject leaderboard(User me, int trainingId) {
        JsonObject t = training(me, trainingId);
        int pid = i(parent.get(trainingId), "id");
        List<User> board = new ArrayList<>();
        for (User u : users.values()) if (u.programs.containsKey(pid)) board.add(u);
        board.sort((a, b) -> points(b, t) != points(a, t) ? points(b, t) - points(a, t) : a.firstName.compareTo(b.firstName));
        JsonArray items = new JsonArray();
        for (User u : board) {
            items.add(obj("id", u.id, "firstname", u.firstName, "lastname", u.lastName, "current_participant", u == me ? 1 : 0,
                    "points", points(u, t), "training_id", trainingId, "order", items.size() + 1));
        }
        return obj("items", items);
    }

    // ---- mindmarkers ----

    /** Reinforcement: the mindmarkers done so far (the open one comes from "next"); assessment: all, in order. */
    JsonObject mindmarkers(User u, int trainingId) {
        // Assessment trainings list every mindmarker already delivered. Reinforcement trainings
        // list the completed ones only.
        JsonObject t = training(u, trainingId);
        JsonArray items = new JsonArray();
        for (JsonObject m : list(t, "mindmarkers")) {
            if (assessment(t) ? delivered(u, m) >= 0 : done(u, m)) items.add(mindmarkerJson(u, m));
        }
        return obj("items", items);
    }

    JsonObject details(User u, int trainingId) {
        JsonObject t = training(u, trainingId);
        return obj("nextLorrabexTime", nextTime(u, t), "countNewMindmarkers", newCount(u, t));
    }

    /**
     * Answers 400 when every mindmarker is done or the first unfinished one is not released yet.
     */
    JsonObject next(User u, int trainingId) {
        JsonObject m = next(u, training(u, trainingId));
        if (m == null) throw new ApiError(400, "", "There is no new mindmarker");
        return mindmarkerJson(u, m);
    }

    JsonObject question(User u, int trainingId, String id) {
        return mindmarkerJson(u, available(u, trainingId, id));
    }

    /**
     * started is stamped once; a repeated start keeps the first time, which internal assessments
     * compare iteration dates against.
     */
    JsonObject startAssessment(User u, int trainingId, String id) {
        JsonObject m = available(u, trainingId, id);
        JsonObject a = o(m, "assessment");
        if (a == null) throw new ApiError(400, "", "This mindmarker is not an assessment");
        Step st = step(u, id);
        if (st.started == 0) st.started = now();
        // An external assessment enrols the user in the program owning the assessment_id training,
        // so that training becomes reachable and assessmentStatus can check it.
        if ("external".equals(s(a, "type"))) enroll(u, i(parent.get(i(a, "assessment_id")), "id"));
        return mindmarkerJson(u, m);
    }

    /** PUT trainings/{t}/mindmarkers/{id}: grades the answer, awards points and opens the next mindmarker. */
    JsonObject answer(User u, int trainingId, String id, JsonObject body) {
        // A mindmarker already answered is returned unchanged, so repeating the request neither
        // regrades nor changes its points.
        JsonObject m = available(u, trainingId, id);
        if (done(u, m)) return mindmarkerJson(u, m);
        Step st = step(u, id);
        String answerId = s(body, "answer_id");
        // Every type earns the mindmarker's full points except a wrong quiz answer, which earns 0.
        int max = i(m, "points");
        st.points = max;
        switch (s(m, "type")) {
            case "quiz_question":
                st.correct = choice(o(m, "quiz"), answerId).has("correct");
                st.points = st.correct ? max : 0;
                st.answerId = answerId;
                break;
            case "survey_question":
                choice(o(m, "survey"), answerId);
                st.answerId = answerId;
                break;
            case "open_question":
                // The trimmed length is what counts. For example, with limits 10 to 200, "  hello
                // " has 5 characters and answers 400.
                String text = s(body, "answer") == null ? "" : s(body, "answer").trim();
                JsonObject q = o(m, "open");
                if (text.length() < i(q, "min_char_answer") || text.length() > i(q, "max_char_answer")) {
                    throw new ApiError(400, "answer", "The answer must have " + i(q, "min_char_answer") + " to "
                            + i(q, "max_char_answer") + " characters");
                }
                st.text = text;
                break;
            case "switcher":
                // Only the listed choices are valid: programs not yet enrolled plus "0". Any other
                // id enrols the user in the program with that id.
                choice(obj("answers", switcherAnswers(u, m)), answerId);
                if (!answerId.equals("0")) enroll(u, Integer.parseInt(answerId));
                st.answerId = answerId;
                break;
            case "assessment_switcher":
                JsonObject a = o(m, "assessment");
                String type = s(a, "type");
                // Internal and external assessments must be completed first; other types enrol the
                // user in the program of the first listed training.
                if ((type.equals("internal") || type.equals("external")) && !assessmentStatus(u, m).equals("completed")) {
                    throw new ApiError(400, "", "Please complete the assessment first");
                }
                if (!type.equals("internal") && !type.equals("external")) {
                    enroll(u, i(parent.get(a.getAsJsonArray("trainings").get(0).getAsInt()), "id"));
                }
                st.answerId = answerId;
                break;
            default:
                break;
        }
        // Setting done completes the mindmarker and starts the release_after delay of the next
        // one.
        st.done = now();
        return mindmarkerJson(u, m);
    }

    // ---- questionnaires ----

    JsonObject questionnaires(User u, int programId, int trainingId) {
        // Each questionnaire carries the user's submissions, newest first, without answers.
        JsonObject t = trainingIn(u, programId, trainingId);
        JsonArray items = new JsonArray();
        for (JsonObject q : list(t, "questionnaires")) {
            items.add(obj("id", i(q, "id"), "title", s(q, "title"), "order", i(q, "order"), "iterations", iterationsJson(u, q, false)));
        }
        return obj("questionnaires", items);
    }

    JsonObject questionnaire(User u, int programId, int trainingId, int id) {
        JsonObject q = questionnaire(trainingIn(u, programId, trainingId), id);
        JsonArray items = new JsonArray();
        for (JsonObject it : list(q, "items")) items.add(obj("id", i(it, "id"), "type", s(it, "type"), "description", s(it, "description")));
        return obj("id", id, "title", s(q, "title"), "description", s(q, "description"), "mindmarkers", items,
                "likert_configuration", obj("style", s(q, "style")));
    }

    /** PUT: every likert item needs an answer from 1 to 5; stores a new iteration. */
    JsonObject updateQuestionnaire(User u, int programId, int trainingId, int id, JsonObject body) {
        JsonObject q = questionnaire(trainingIn(u, programId, trainingId), id);
        Iteration it = new Iteration();
        it.user = u.id;
        it.questionnaire = id;
        it.date = now();
        Map<Integer, Integer> given = new HashMap<>();
        for (JsonObject a : list(body, "mindmarkers")) given.put(i(a, "id"), i(a, "answer"));
        for (JsonObject item : list(q, "items")) {
            if (!s(item, "type").equals("likert")) continue;
            Integer a = given.get(i(item, "id"));
            if (a == null || a < 1 || a > 5) throw new ApiError(400, "mindmarkers", "Please answer every statement");
            it.answers.put(i(item, "id"), a);
        }
        iterations.add(it);
        return new JsonObject();
    }

    /**
     * Returns the user's submissions newest first, each with its per-item answers.
     */
    JsonObject results(User u, int programId, int trainingId, int id) {
        JsonObject q = questionnaire(trainingIn(u, programId, trainingId), id);
        JsonArray its = iterationsJson(u, q, true);
        if (its.size() == 0) throw new ApiError(404, "", "This assessment has no results yet");
        return obj("id", id, "title", s(q, "title"), "description", s(q, "description"), "iterations", its,
                "likert_configuration", obj("style", s(q, "style")));
    }

    // ---- resources ----

    JsonObject resourceCategories(User u, int trainingId) {
        JsonArray items = new JsonArray();
        for (JsonObject c : list(training(u, trainingId), "resource_categories")) {
            JsonArray res = new JsonArray();
            for (JsonObject r : list(c, "resources")) res.add(resourceJson(r));
            items.add(obj("id", i(c, "id"), "title", s(c, "title"), "description", s(c, "description"), "resources", res));
        }
        return obj("items", items);
    }

    /**
     * light returns only the ids and title. A category outside this training answers 404 even if
     * it exists elsewhere.
     */
    JsonObject resource(User u, int trainingId, int categoryId, int resourceId, boolean light) {
        JsonObject t = training(u, trainingId);
        JsonObject c = categories.get(categoryId);
        if (c == null || !list(t, "resource_categories").contains(c)) throw new ApiError(404, "", "No such resource category");
        for (JsonObject r : list(c, "resources")) {
            if (i(r, "id") != resourceId) continue;
            if (!light) return resourceJson(r);
            return obj("category_id", categoryId, "training_id", trainingId, "program_id", i(parent.get(trainingId), "id"),
                    "id", resourceId, "title", s(r, "title"));
        }
        throw new ApiError(404, "", "No such resource");
    }

    // ---- rules ----

    private long now() {
        // During seed replay this is the simulated day; after that it is the wall clock in epoch
        // seconds.
        return clock > 0 ? clock : System.currentTimeMillis() / 1000;
    }

    private long startOf(JsonObject program) {
        // For example, starts_in_days 3 gives startTime + 259200, and the program is "scheduled"
        // until then. Without the key the program began 30 days before the server started.
        return program.has("starts_in_days") ? startTime + i(program, "starts_in_days") * DAY : startTime - 30 * DAY;
    }

    /**
     * putIfAbsent keeps an existing enrolment date, so enrolling twice does not reset timing.
     */
    private void enroll(User u, int programId) {
        if (!programs.containsKey(programId)) throw new ApiError(400, "answer_id", "Unknown program");
        u.programs.putIfAbsent(programId, now());
    }

    /**
     * Creates the step on first use; a fresh step has done 0, so creating it does not complete the
     * mindmarker.
     */
    private Step step(User u, String id) {
        return steps.computeIfAbsent(u.id + "/" + id, k -> new Step());
    }

    private boolean done(User u, JsonObject m) {
        Step st = steps.get(u.id + "/" + s(m, "id"));
        return st != null && st.done > 0;
    }

    private static boolean assessment(JsonObject t) {
        return "assessment".equals(s(t, "type"));
    }

    /** When the mindmarker reached the user (-1: not yet). */
    private long delivered(User u, JsonObject m) {
        // A release time still in the future counts as not delivered.
        long at = release(u, m);
        return at <= now() ? at : -1;
    }

    /**
     * When the mindmarker is due (-1: not scheduled). Reinforcement sends one after the other, each
     * release_after seconds (from the seed) after the one before was done.
     */
    private long release(User u, JsonObject m) {
        // The user's enrolment date in the training's program; without one, or before the program
        // starts, nothing is due.
        JsonObject t = mmTraining.get(s(m, "id"));
        JsonObject p = parent.get(i(t, "id"));
        Long since = u.programs.get(i(p, "id"));
        if (since == null || startOf(p) > now()) return -1;
        List<JsonObject> all = list(t, "mindmarkers");
        int k = all.indexOf(m);
        // For example, if the previous mindmarker was done at 1000 and release_after is 3600, this
        // one is due at 4600.
        if (k == 0 || assessment(t)) return Math.max(since, startOf(p));
        Step prev = steps.get(u.id + "/" + s(all.get(k - 1), "id"));
        return prev != null && prev.done > 0 ? prev.done + i(m, "release_after") : -1;
    }

    /** The due time of the training's next mindmarker while it is held back, as device local seconds (0: none). */
    private long nextTime(User u, JsonObject t) {
        // Only the first unfinished mindmarker counts. For example, due at 4600 with offset 7200
        // gives 11800; if it is already released or not scheduled, the result is 0.
        for (JsonObject m : list(t, "mindmarkers")) {
            if (done(u, m)) continue;
            long at = release(u, m);
            return at > now() ? at + offset : 0;
        }
        return 0;
    }

    private JsonObject next(User u, JsonObject t) {
        // Order is strict: only the first unfinished mindmarker can be open, and only once it is
        // released.
        for (JsonObject m : list(t, "mindmarkers")) {
            if (!done(u, m)) return delivered(u, m) >= 0 ? m : null;
        }
        return null;
    }

    /**
     * In reinforcement, at most one mindmarker can count, because each later one waits for its
     * predecessor. In an assessment, all mindmarkers are released together, so several can count.
     */
    private int newCount(User u, JsonObject t) {
        int n = 0;
        for (JsonObject m : list(t, "mindmarkers")) if (!done(u, m) && delivered(u, m) >= 0) n++;
        return n;
    }

    /**
     * A training without mindmarkers counts as done.
     */
    private boolean trainingDone(User u, JsonObject t) {
        for (JsonObject m : list(t, "mindmarkers")) if (!done(u, m)) return false;
        return true;
    }

    private int points(User u, JsonObject t) {
        int sum = 0;
        for (JsonObject m : list(t, "mindmarkers")) if (done(u, m)) sum += steps.get(u.id + "/" + s(m, "id")).points;
        return sum;
    }

    /** A mindmarker of this training the user may open: the open one or one already done. */
    private JsonObject available(User u, int trainingId, String id) {
        // The mindmarker must belong to this very training, and it must be either completed or the
        // current open one.
        JsonObject t = training(u, trainingId);
        JsonObject m = mindmarkers.get(id);
        if (m == null || mmTraining.get(id) != t) throw new ApiError(404, "", "No such mindmarker");
        if (!done(u, m) && next(u, t) != m) throw new ApiError(400, "", "This mindmarker is not available yet");
        return m;
    }

    private String assessmentStatus(User u, JsonObject m) {
        Step st = steps.get(u.id + "/" + s(m, "id"));
        // Without a start, the status is completed only if the mindmarker was answered anyway,
        // which answer() allows only for types other than internal and external.
        if (st == null || st.started == 0) return st != null && st.done > 0 ? "completed" : "not_started";
        JsonObject a = o(m, "assessment");
        switch (s(a, "type")) {
            case "internal":
                // Internal: completed once the user has submitted the assessment_id questionnaire
                // at or after the start time.
                for (Iteration it : iterations) {
                    if (it.user == u.id && it.questionnaire == i(a, "assessment_id") && it.date >= st.started) return "completed";
                }
                return "in_progress";
            case "external":
                // External: completed once every mindmarker of the assessment_id training is done.
                return trainingDone(u, trainings.get(i(a, "assessment_id"))) ? "completed" : "in_progress";
            default:
                return st.done > 0 ? "completed" : "in_progress";
        }
    }

    /**
     * Offers the listed programs the user is not enrolled in, with ids as strings, and always ends
     * with the "0" skip choice. order is 1-based.
     */
    private JsonArray switcherAnswers(User u, JsonObject m) {
        JsonArray answers = new JsonArray();
        for (JsonElement e : o(m, "switcher").getAsJsonArray("programs")) {
            JsonObject p = programs.get(e.getAsInt());
            if (u.programs.containsKey(i(p, "id"))) continue;
            answers.add(obj("id", String.valueOf(i(p, "id")), "text", s(p, "title"), "order", answers.size() + 1,
                    "program_id", i(p, "id"), "training_id", i(list(p, "trainings").get(0), "id")));
        }
        answers.add(obj("id", "0", "text", "Skip for now", "order", answers.size() + 1, "program_id", 0, "training_id", 0));
        return answers;
    }

    private JsonObject choice(JsonObject question, String answerId) {
        // A missing answer id answers 400 before it is compared with the choices.
        if (answerId == null) throw new ApiError(400, "answer_id", "Please choose an answer");
        for (JsonObject a : list(question, "answers")) if (answerId.equals(s(a, "id"))) return a;
        throw new ApiError(400, "answer_id", "Unknown answer");
    }

    private String checkEmail(JsonObject b, User self) {
        // Trimmed, then it needs one "@" with a dot after it and no spaces. The owner may keep
        // their own address; another user's address, matched ignoring case, is rejected.
        String email = required(b, "email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(400, "email", "The e-mail address is not valid");
        User other = byEmail(email);
        if (other != null && other != self) throw new ApiError(400, "email", "This e-mail address is already registered");
        return email;
    }

    private String checkPassword(String pw) {
        JsonObject r = requirements();
        // Alphabetical characters count ASCII letters only, while the upper, lower and digit
        // counts use Character, so non-ASCII letters count there. A special character is any
        // character that is not a letter, a digit or a space.
        long letters = pw.chars().filter(ch -> (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z')).count();
        // For example, with every minimum at 1 and a length of 6, "Abc12!" passes and "abc123"
        // fails on uppercase and special characters.
        if (pw.length() < i(r, "password_minimal_characters")
                || letters < i(r, "password_minimal_alphabetical_characters")
                || pw.chars().filter(Character::isUpperCase).count() < i(r, "password_minimal_uppercase_characters")
                || pw.chars().filter(Character::isLowerCase).count() < i(r, "password_minimal_lowercase_characters")
                || pw.chars().filter(Character::isDigit).count() < i(r, "password_minimal_numerical_characters")
                || pw.chars().filter(ch -> !Character.isLetterOrDigit(ch) && ch != ' ').count() < i(r, "password_minimal_special_characters")) {
            throw new ApiError(400, "password", "The password does not meet the requirements");
        }
        return pw;
    }

    private String issueToken(User u) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, u.id);
        return token;
    }

    // ---- lookups ----

    private User byEmail(String email) {
        // Matches ignoring case; the first user in seed order wins.
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    private JsonObject code(String code, int status) {
        // Codes match after trimming and ignoring case. status lets the caller pick 400 or 405 for
        // an unknown code.
        for (JsonObject c : list(seed, "codes")) if (s(c, "code").equalsIgnoreCase(code == null ? "" : code.trim())) return c;
        throw new ApiError(status, "code", "This code is not valid");
    }

    private JsonObject sso(String name) {
        for (JsonObject o : list(seed, "ssos")) if (s(o, "name").equals(name)) return o;
        return null;
    }

    private List<String> allSsoNames() {
        List<String> names = new ArrayList<>();
        for (JsonObject o : list(seed, "ssos")) names.add(s(o, "name"));
        return names;
    }

    private JsonObject language(String locale, boolean fallback) {
        // For example, "pt-BR" tries "pt_br" and then "pt". With fallback, an unmatched locale
        // gets the first seeded language.
        String l = locale.toLowerCase().replace('-', '_');
        for (String want : new String[]{l, l.split("_")[0]}) {
            for (JsonObject o : list(seed, "languages")) if (s(o, "locale").equals(want)) return o;
        }
        return fallback ? list(seed, "languages").get(0) : null;
    }

    private JsonObject languageById(int id) {
        for (JsonObject o : list(seed, "languages")) if (i(o, "id") == id) return o;
        return null;
    }

    private JsonObject program(User u, int id) {
        if (!u.programs.containsKey(id)) throw new ApiError(404, "", "No such program");
        return programs.get(id);
    }

    private JsonObject training(User u, int id) {
        JsonObject t = trainings.get(id);
        // Answers 404 both for an unknown id and for a training whose program the user is not
        // enrolled in.
        if (t == null || !u.programs.containsKey(i(parent.get(id), "id"))) throw new ApiError(404, "", "No such training");
        return t;
    }

    private JsonObject trainingIn(User u, int programId, int trainingId) {
        JsonObject t = training(u, trainingId);
        if (i(parent.get(trainingId), "id") != programId) throw new ApiError(404, "", "No such training in this program");
        return t;
    }

    private JsonObject questionnaire(JsonObject t, int id) {
        JsonObject q = questionnaires.get(id);
        if (q == null || !list(t, "questionnaires").contains(q)) throw new ApiError(404, "", "No such questionnaire");
        return q;
    }

    /**
     * Used only while replaying seeded questionnaire steps.
     */
    private JsonObject trainingOfQuestionnaire(JsonObject q) {
        for (JsonObject t : trainings.values()) if (list(t, "questionnaires").contains(q)) return t;
        throw new IllegalStateException("questionnaire without training");
    }

    // ---- JSON of the app's models ----

    private JsonObject userJson(User u, String token) {
        JsonArray ssos = new JsonArray();
        u.idp.keySet().forEach(ssos::add);
        // The company is deep-copied, so replacing the logo with an absolute link leaves the seed
        // unchanged. The logo follows the base of the current request.
        JsonObject company = o(seed, "company").deepCopy();
        JsonObject branding = o(company, "branding");
        branding.addProperty("logo", file(s(branding, "logo")));
        // A null token leaves authToken out, as on loginDetails and on account updates without a
        // token.
        return obj("id", u.id, "authToken", token, "email", u.email, "first_name", u.firstName, "last_name", u.lastName,
                "notifications", obj("pushes", u.pushes, "emails", u.emails, "reminders", u.reminders),
                "actions", obj("update_password", u.mustUpdatePassword ? 1 : 0, "agreement_accepted", u.agreementAccepted ? 1 : 0),
                "language", languageJson(languageById(u.language)), "company", company, "ssos", ssos,
                "push_token", u.pushToken);
    }

    private static JsonObject languageJson(JsonObject l) {
        return obj("id", i(l, "id"), "locale", s(l, "locale"), "title", s(l, "title"), "rtl", i(l, "rtl"),
                "internal_title", s(l, "internal_title"), "last_modified_date", l.get("last_modified_date"),
                "availableContent", i(l, "availableContent"));
    }

    /**
     * total equals the number of items listed.
     */
    private JsonObject ssoList(List<String> names) {
        JsonArray items = new JsonArray();
        for (String n : names) items.add(ssoJson(sso(n)));
        return obj("total", items.size(), "items", items);
    }

    private JsonObject ssoJson(JsonObject o) {
        return obj("name", s(o, "name"), "display_name", s(o, "display_name"), "logo", file(s(o, "logo")),
                "icon", file(s(o, "icon")), "order", i(o, "order"), "type", s(o, "type"));
    }

    private JsonObject programJson(User u, JsonObject p) {
        boolean finished = true, started = false;
        int fresh = 0;
        for (JsonObject t : list(p, "trainings")) {
            finished &= trainingDone(u, t);
            fresh += newCount(u, t);
            for (JsonObject m : list(t, "mindmarkers")) started |= done(u, m);
        }
        // Precedence: scheduled, then finished, then active, then invited. A program without
        // trainings counts as finished once started.
        String status = startOf(p) > now() ? "scheduled" : finished ? "finished" : started ? "active" : "invited";
        JsonObject b = o(p, "branding");
        // next_lorrabex_time is always 0 at program level; trainings carry the real value.
        return obj("id", i(p, "id"), "title", s(p, "title"), "status", status, "order", i(p, "order"), "start_in", startOf(p),
                "count_new_mindmarkers", fresh, "next_lorrabex_time", 0,
                "branding", obj("color", s(b, "color"), "pattern", s(b, "pattern"), "logo", file(s(b, "logo"))));
    }

    private JsonObject trainingJson(User u, JsonObject t) {
        int total = 0, finished = 0, quizzes = 0, correct = 0, completedQuestionnaires = 0;
        for (JsonObject m : list(t, "mindmarkers")) {
            total++;
            if (!done(u, m)) continue;
            finished++;
            if (s(m, "type").equals("quiz_question")) {
                quizzes++;
                if (steps.get(u.id + "/" + s(m, "id")).correct) correct++;
            }
        }
        for (JsonObject q : list(t, "questionnaires")) completedQuestionnaires += iterationsJson(u, q, false).size();
        // overall_progress has one decimal: 1 of 3 gives round(333.3) / 10 = 33.3. correctness is
        // an integer percent of answered quizzes: 2 of 3 gives 66.
        return obj("id", i(t, "id"), "title", s(t, "title"), "type", s(t, "type"), "status", finished == total ? "finished" : "active",
                "training_program", programJson(u, parent.get(i(t, "id"))), "count_new_mindmarkers", newCount(u, t),
                "count_completed_questionnaires", completedQuestionnaires, "next_lorrabex_time", nextTime(u, t),
                "overall_progress", total == 0 ? 0 : Math.round(1000.0 * finished / total) / 10.0,
                "correctness", quizzes == 0 ? 0 : 100 * correct / quizzes, "points", obj("current_points", points(u, t)));
    }

    private JsonObject mindmarkerJson(User u, JsonObject m) {
        String id = s(m, "id");
        JsonObject t = mmTraining.get(id);
        Step st = steps.get(u.id + "/" + id);
        boolean done = st != null && st.done > 0;
        JsonArray attachments = new JsonArray();
        if (m.has("attachment")) attachments.add(attachmentJson(o(m, "attachment")));
        // The status is completed, open when it is the training's next released mindmarker, or
        // closed. created_date is 0 while undelivered, and extra_points stays 0 until done.
        JsonObject j = obj("id", id, "status", done ? "completed" : next(u, t) == m ? "open" : "closed", "training_id", i(t, "id"),
                "created_date", Math.max(0, delivered(u, m)), "end_date", done ? st.done : 0,
                "order", list(t, "mindmarkers").indexOf(m) + 1, "title", s(m, "title"), "introduction", s(m, "introduction"),
                "type", s(m, "type"), "resource_category_id", i(m, "resource_category_id"), "attachments", attachments,
                "points", obj("extra_points", done ? st.points : 0, "max_extra_points", i(m, "points")));
        // Open, switcher and assessment_switcher parts parse the mindmarker id as an int, so those
        // ids must be numeric strings.
        switch (s(m, "type")) {
            case "quiz_question":
                JsonObject quiz = o(m, "quiz");
                JsonObject qj = obj("id", id, "question", s(quiz, "question"), "category", o(quiz, "category"),
                        "answers", answersJson(quiz, done));
                // The chosen answer, the correct one and the explanation are revealed only after
                // grading.
                if (done) {
                    qj.add("answer", answerJson(choice(quiz, st.answerId), true));
                    for (JsonObject a : list(quiz, "answers")) if (a.has("correct")) qj.add("correct_answer", answerJson(a, true));
                    qj.addProperty("explanation", s(quiz, "explanation"));
                }
                j.add("quiz_question", qj);
                break;
            case "survey_question":
                JsonObject survey = o(m, "survey");
                JsonObject sj = obj("question", s(survey, "question"), "category", o(survey, "category"), "answers", answersJson(survey, false));
                if (done) sj.add("answer", answerJson(choice(survey, st.answerId), false));
                j.add("survey_question", sj);
                break;
            case "open_question":
                JsonObject open = o(m, "open");
                JsonObject oj = obj("id", Integer.parseInt(id), "question", s(open, "question"),
                        "min_char_answer", i(open, "min_char_answer"), "max_char_answer", i(open, "max_char_answer"),
                        "category", o(open, "category"));
                if (done) {
                    oj.addProperty("feedback", s(open, "feedback"));
                    oj.add("answer", obj("id", id, "text", st.text));
                }
                j.add("open_question", oj);
                break;
            case "switcher":
                // The switcher part repeats the status just computed for the whole mindmarker.
                j.add("switcher", obj("id", Integer.parseInt(id), "logo", "", "status", s(j, "status"),
                        "course_end_screen", i(o(m, "switcher"), "course_end_screen"), "answers", switcherAnswers(u, m)));
                break;
            case "assessment_switcher":
                JsonObject a = o(m, "assessment");
                JsonArray ts = new JsonArray();
                for (JsonElement e : a.getAsJsonArray("trainings")) {
                    JsonObject tr = trainings.get(e.getAsInt());
                    ts.add(obj("title", s(tr, "title"), "id", i(tr, "id"), "program_id", i(parent.get(i(tr, "id")), "id")));
                }
                j.add("assessment_switcher", obj("id", Integer.parseInt(id), "assessment_id", i(a, "assessment_id"),
                        "type", s(a, "type"), "status", assessmentStatus(u, m), "logo", file(s(a, "logo")), "trainings", ts));
                break;
            default:
                break;
        }
        return j;
    }

    private static JsonArray answersJson(JsonObject question, boolean reveal) {
        JsonArray out = new JsonArray();
        for (JsonObject a : list(question, "answers")) out.add(answerJson(a, reveal));
        return out;
    }

    /**
     * is_correct is added only when reveal is set; a choice without the "correct" key gets false.
     */
    private static JsonObject answerJson(JsonObject a, boolean reveal) {
        JsonObject j = obj("id", s(a, "id"), "text", s(a, "text"));
        if (reveal) j.addProperty("is_correct", a.has("correct"));
        return j;
    }

    private JsonArray iterationsJson(User u, JsonObject q, boolean withAnswers) {
        List<Iteration> mine = new ArrayList<>();
        // Inserting at index 0 reverses the stored order, so the newest submission comes first.
        for (Iteration it : iterations) if (it.user == u.id && it.questionnaire == i(q, "id")) mine.add(0, it);
        JsonArray out = new JsonArray();
        for (Iteration it : mine) {
            float sum = 0;
            for (int a : it.answers.values()) sum += a;
            // The average is rounded to one decimal: answers 4, 4 and 5 give 13 / 3 = 4.33, then
            // round(43.3) / 10 = 4.3.
            JsonObject j = obj("completed_date", it.date, "points", Math.round(10 * sum / it.answers.size()) / 10f);
            if (withAnswers) {
                JsonArray items = new JsonArray();
                for (JsonObject item : list(q, "items")) {
                    Integer a = it.answers.get(i(item, "id"));
                    items.add(obj("id", i(item, "id"), "type", s(item, "type"), "description", s(item, "description"), "answer", a));
                }
                j.add("mindmarkers", items);
            }
            out.add(j);
        }
        return out;
    }

    private JsonObject resourceJson(JsonObject r) {
        return obj("id", i(r, "id"), "title", s(r, "title"), "description", s(r, "description"),
                "attachment", attachmentJson(o(r, "attachment")));
    }

    /** A card is a [front, back] pair; video carries one quality and its subtitles. */
    private JsonElement attachmentJson(JsonObject a) {
        String type = s(a, "type");
        if (type.equals("card")) {
            JsonArray pair = new JsonArray();
            pair.add(obj("type", type, "link", file(s(a, "file")), "file_name", s(a, "file")));
            pair.add(obj("type", type, "link", file(s(a, "back")), "file_name", s(a, "back")));
            return pair;
        }
        JsonObject j = obj("type", type, "link", file(s(a, "file")), "file_name", s(a, "file"));
        if (a.has("thumbnail")) j.add("thumbnail", obj("type", "image", "link", file(s(a, "thumbnail"))));
        if (type.equals("video")) {
            JsonArray qualities = new JsonArray();
            // The single quality uses the "quality" file when given, else the main file;
            // require_check is false when absent.
            qualities.add(obj("link", file(a.has("quality") ? s(a, "quality") : s(a, "file")), "require_check", a.has("require_check") && a.get("require_check").getAsBoolean()));
            JsonArray subtitles = new JsonArray();
            // Subtitle keys are locales, resolved with the first-language fallback.
            o(a, "subtitles").entrySet().forEach(e -> subtitles.add(obj("language", languageJson(language(e.getKey(), true)),
                    "link", file(e.getValue().getAsString()))));
            j.add("qualities", qualities);
            j.add("subtitles", subtitles);
        }
        return j;
    }

    private String file(String name) {
        // A relative seed name becomes base + "/files/" + name; a null or empty name gives "".
        return name == null || name.isEmpty() ? "" : base + "/files/" + name;
    }

    // ---- JSON helpers ----

    private static String s(JsonObject o, String k) {
        // A missing key, a JSON null or a null object gives null; a number is returned as its
        // text.
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int i(JsonObject o, String k) {
        // A missing key, a JSON null or a null object gives 0, which callers read as absent.
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static JsonObject o(JsonObject o, String k) {
        return o.has(k) ? o.getAsJsonObject(k) : null;
    }

    private static List<JsonObject> list(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        // Returns a new list of the array's objects, empty when the key is missing.
        if (o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) out.add(e.getAsJsonObject());
        return out;
    }

    private static String required(JsonObject b, String k) {
        String v = s(b, k);
        // A blank value answers 400 naming the key; the value is returned untrimmed.
        if (v == null || v.trim().isEmpty()) throw new ApiError(400, k, "Please provide a value");
        return v;
    }

    private static String enc(String v) {
        try {
            // Form encoding, so a space becomes "+".
            return java.net.URLEncoder.encode(v, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Builds an object from key/value pairs; null values are left out, as Gson does. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        // The arguments alternate String key and value, so their count must be even. Values that
        // are not JsonElements are converted by Gson; for example, 3 becomes a number and true a
        // boolean.
        for (int k = 0; k < kv.length; k += 2) {
            if (kv[k + 1] != null) o.add((String) kv[k], kv[k + 1] instanceof JsonElement ? (JsonElement) kv[k + 1] : GSON.toJsonTree(kv[k + 1]));
        }
        return o;
    }
}
