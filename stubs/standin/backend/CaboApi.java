// Stand-in for the app's backend service (the Cabo REST API), which can't be had on this
// machine. Each POST <prefix>/<Path>?code=<function key> of CaboService is answered from the
// in-memory Store, with the JSON key names of the app's Moshi adapters.
package standin.backend;

import standin.backend.BackendServer.BadRequest;
import standin.backend.BackendServer.Reply;
import standin.backend.BackendServer.Request;
import standin.backend.Store.UserRec;

import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static standin.backend.BackendServer.list;
import static standin.backend.BackendServer.obj;
import static standin.backend.BackendServer.str;

final class CaboApi {

    static final Set<String> PATHS = Set.of("LoginUserByEmail", "SaveDeletedUserDetails",
            "GenerateScreenNameDigits", "ValidateRegistration", "RegisterUserByEmail",
            "ForgotPasswordByEmail", "ResetPasswordByEmail", "UpdateProfile", "UploadProfilePhoto",
            "UpdateChatID", "SearchUser", "UpdateUserDeviceToken", "GetDeepLink", "UpdateDeepLink",
            "AddFriendsRelation", "BlockFriendRequest", "RevertUserDeletion", "FetchUserDetailsByID",
            "ValidatePhoneContactSync", "FetchFriendsListByID", "FetchBlockFriendsListByID", "SaveDeepLink");

    /** Paths the app calls with "Authorization: Bearer <sessionToken>". */
    static final Set<String> BEARER = Set.of("ResetPasswordByEmail", "UpdateProfile", "SearchUser",
            "UpdateUserDeviceToken", "GetDeepLink", "UpdateDeepLink", "AddFriendsRelation",
            "BlockFriendRequest", "FetchUserDetailsByID", "ValidatePhoneContactSync",
            "FetchFriendsListByID", "FetchBlockFriendsListByID", "SaveDeepLink");

    /** User JSON keys, as UserJsonAdapter names them. */
    static final List<String> USER_KEYS = List.of("userID", "chatID", "emailAddress", "gender",
            "imageName", "firstName", "lastName", "phoneNumber", "primaryLanguage", "dateOfBirth",
            "password", "isActive", "isDOBPrivate", "isEmailPrivate", "isLastNamePrivate",
            "isGenderPrivate", "isPhoneNumberPrivate", "RegisterMode", "IsEmailVerified",
            "IsPasswordTemporary", "oldPassword", "passwordExpiredOn", "chatsdkEmail",
            "chatsdkPassword", "isTempImage", "ScreenName", "isPhoneNumberVerified", "replyChatId",
            "deviceToken");

    /** User keys a profile update may change. */
    static final Set<String> UPDATABLE = Set.of("chatID", "emailAddress", "gender", "imageName",
            "firstName", "lastName", "phoneNumber", "primaryLanguage", "dateOfBirth", "isDOBPrivate",
            "isEmailPrivate", "isLastNamePrivate", "isGenderPrivate", "isPhoneNumberPrivate",
            "isTempImage", "ScreenName", "isPhoneNumberVerified", "replyChatId", "deviceToken");

    private final Store store;

    CaboApi(Store store) {
        this.store = store;
    }

    Reply handle(String path, Request req) {
        if (req.query.getOrDefault("code", "").isEmpty()) return Reply.error(401, "Missing function key (code)");
        UserRec me = null;
        if (BEARER.contains(path)) {
            me = store.sessionUser(req.authToken());
            if (me == null) return Reply.error(401, "Missing, unknown or revoked session token");
        }
        if (path.equals("UploadProfilePhoto")) return uploadPhoto(req);
        Map<String, Object> b = req.jsonObject();
        switch (path) {
            case "LoginUserByEmail": return login(b);
            case "GenerateScreenNameDigits": return generateScreenName(b);
            case "ValidateRegistration": return validateRegistration(b);
            case "RegisterUserByEmail": return register(b);
            case "ForgotPasswordByEmail": return forgotPassword(b);
            case "ResetPasswordByEmail": return resetPassword(me, b);
            case "UpdateProfile": return updateProfile(me, b);
            case "UpdateChatID": return updateChatId(b);
            case "SearchUser": return search(me, b);
            case "UpdateUserDeviceToken": return updateDeviceToken(me, b);
            case "SaveDeepLink": return saveDeepLink(me, b);
            case "GetDeepLink": return getDeepLink(b);
            case "UpdateDeepLink": return expireDeepLink(me, b);
            case "AddFriendsRelation": return addFriends(me, b);
            case "BlockFriendRequest": return block(me, b);
            case "FetchFriendsListByID": return friendList(me, b, false);
            case "FetchBlockFriendsListByID": return friendList(me, b, true);
            case "FetchUserDetailsByID": return userDetails(me, b);
            case "ValidatePhoneContactSync": return contactSync(me, b);
            case "SaveDeletedUserDetails": return deleteUser(b);
            case "RevertUserDeletion": return revertDeletion(b);
            default: return Reply.error(404, "Unknown endpoint " + path);
        }
    }

    // ---- answers ---------------------------------------------------------------------------

    /** HTTP 200 with the Cabo envelope {Message, Code, Data}. */
    private static Reply answer(int code, String message, Object data) {
        return Reply.json(200, obj("Message", message, "Code", code, "Data", data));
    }

    private static Reply ok(String message, Object data) {
        return answer(200, message, data);
    }

    /** A caller may act only on its own profile. */
    private static Reply notSelf(UserRec me, String userId) {
        return userId.isEmpty() || userId.equals(me.id) ? null
                : Reply.error(403, "Session token does not belong to user " + userId);
    }

    // ---- registration and login ------------------------------------------------------------

    private Reply login(Map<String, Object> b) {
        String id = str(b, "emailAddress");
        String phone = str(b, "phoneNumber");
        String password = str(b, "Password");
        String uid = str(b, "uid");
        String mode = str(b, "registerMode");
        if (id.isEmpty() && phone.isEmpty()) throw new BadRequest("emailAddress or phoneNumber is required");
        List<UserRec> candidates = new ArrayList<>();
        for (UserRec u : store.users.values()) {
            boolean byId = !id.isEmpty() && (u.f("emailAddress").equalsIgnoreCase(id) || u.f("ScreenName").equalsIgnoreCase(id));
            boolean byPhone = !phone.isEmpty() && samePhone(u.f("phoneNumber"), phone);
            if (byId || byPhone) candidates.add(u);
        }
        if (candidates.isEmpty()) {
            // A social login of an unknown account is an API error: the callers then offer social sign-up.
            if (!mode.isEmpty() && !mode.equals("1")) return Reply.error(404, "No account found for this login");
            return answer(9, "Invalid login credentials", null);
        }
        List<UserRec> live = new ArrayList<>();
        boolean deletedMatch = false;
        for (UserRec u : candidates) {
            boolean credentials = (!password.isEmpty() && password.equals(u.password)) || (!uid.isEmpty() && uid.equals(u.uid));
            if (!credentials) continue;
            if (u.deleted) deletedMatch = true;
            else live.add(u);
        }
        if (live.isEmpty() && deletedMatch) {
            return answer(407, "This account was deleted. Revert the deletion to log in again.", null);
        }
        if (live.isEmpty()) return answer(9, "Invalid login credentials", null);
        if (live.size() > 1) {
            List<Object> names = new ArrayList<>();
            for (UserRec u : live) names.add(obj("FirstName", u.f("firstName"), "ScreenName", u.f("ScreenName"), "ImageName", u.f("imageName")));
            return ok("Several profiles match this login; choose one", obj("sessionToken", null, "User", null, "ScreenNames", names));
        }
        UserRec u = live.get(0);
        String deviceToken = str(b, "deviceToken");
        if (!deviceToken.isEmpty()) u.fields.put("deviceToken", deviceToken);
        String token = store.newToken();
        store.sessions.put(token, u.id);
        return ok("Login successful", obj("sessionToken", token, "User", userJson(u), "ScreenNames", List.of()));
    }

    private Reply generateScreenName(Map<String, Object> b) {
        String base = str(b, "screenName").replaceAll("[^\\p{L}\\p{N}_.]", "");
        if (base.isEmpty()) return answer(400, "screenName is required", "");
        for (int attempt = 0; ; attempt++) {
            int digits = attempt < 50 ? 4 : 6;
            int low = (int) Math.pow(10, digits - 1);
            String candidate = base + (low + store.random.nextInt(9 * low));
            if (screenNameOwner(candidate) == null) return ok("Screen name generated", candidate);
        }
    }

    private Reply validateRegistration(Map<String, Object> b) {
        String email = str(b, "emailAddress");
        if (email.isEmpty() && str(b, "phoneNumber").isEmpty()) throw new BadRequest("emailAddress or phoneNumber is required");
        for (UserRec u : store.users.values()) {
            if (!email.isEmpty() && u.f("emailAddress").equalsIgnoreCase(email)) {
                return u.deleted
                        ? answer(11, "This email belongs to a deleted Cabo account; log in to revert the deletion.", obj("User", null))
                        : answer(10, "This email is already registered to a Cabo account. Just log in.", obj("User", null));
            }
        }
        return ok("Registration details are valid", obj("User", null));
    }

    private Reply register(Map<String, Object> b) {
        String email = str(b, "emailAddress");
        String phone = str(b, "phoneNumber");
        String mode = str(b, "registerMode").isEmpty() ? "1" : str(b, "registerMode");
        String uid = str(b, "uid");
        String password = str(b, "password").isEmpty() ? uid : str(b, "password");
        String confirm = str(b, "confirmPassword");
        if (email.isEmpty() && phone.isEmpty()) throw new BadRequest("emailAddress or phoneNumber is required");
        if (password.isEmpty()) throw new BadRequest("password is required");
        if (!confirm.isEmpty() && !confirm.equals(password)) throw new BadRequest("password and confirmPassword differ");
        String screenName = str(b, "ScreenName");
        if (screenName.isEmpty()) {
            String seed = str(b, "firstName").isEmpty() ? email.replaceAll("@.*", "") : str(b, "firstName");
            Reply generated = generateScreenName(obj("screenName", seed.isEmpty() ? "user" : seed));
            screenName = (String) ((Map<?, ?>) generated.json).get("Data");
        }
        if (screenNameOwner(screenName) != null) {
            return answer(10, "Screen name " + screenName + " is already taken", obj("User", null));
        }
        for (UserRec u : store.users.values()) {
            if (!email.isEmpty() && u.f("emailAddress").equalsIgnoreCase(email) && u.f("RegisterMode").equals(mode)) {
                return answer(11, "This email is already registered to a Cabo account. Just log in.", obj("User", null));
            }
        }
        UserRec u = store.newUser();
        u.password = password;
        u.uid = uid;
        String dob = str(b, "dateOfBirth");
        if (dob.isEmpty() && !str(b, "dobYear").isEmpty()) dob = str(b, "dobYear") + "-" + str(b, "dobMonth") + "-" + str(b, "dobDate");
        for (String k : USER_KEYS) u.fields.put(k, "");
        u.fields.put("userID", u.id);
        for (String k : List.of("emailAddress", "gender", "imageName", "firstName", "lastName", "phoneNumber",
                "primaryLanguage", "isPhoneNumberVerified", "chatsdkEmail", "chatsdkPassword")) {
            u.fields.put(k, str(b, k));
        }
        for (String k : List.of("isDOBPrivate", "isEmailPrivate", "isGenderPrivate", "isPhoneNumberPrivate")) {
            u.fields.put(k, b.containsKey(k) ? str(b, k) : "true");
        }
        u.fields.put("isLastNamePrivate", "true");
        u.fields.put("dateOfBirth", dob);
        u.fields.put("ScreenName", screenName);
        u.fields.put("RegisterMode", mode);
        u.fields.put("isActive", "1");
        u.fields.put("IsEmailVerified", mode.equals("1") ? "1" : "2");
        u.fields.put("IsPasswordTemporary", "1");
        u.fields.put("isTempImage", "false");
        return ok("User registered successfully", obj("User", userJson(u)));
    }

    private Reply forgotPassword(Map<String, Object> b) {
        String email = str(b, "emailAddress");
        if (email.isEmpty()) throw new BadRequest("emailAddress is required");
        List<UserRec> matches = new ArrayList<>();
        boolean any = false;
        for (UserRec u : store.users.values()) {
            if (u.deleted || !u.f("emailAddress").equalsIgnoreCase(email)) continue;
            any = true;
            if (u.f("RegisterMode").isEmpty() || u.f("RegisterMode").equals("1")) matches.add(u);
        }
        if (!any) return answer(4, "No Cabo account is registered with this email address", "");
        if (matches.isEmpty()) return answer(5, "This account signs in through a social login and has no password to reset", "");
        String temp = randomPassword();
        List<String> ids = new ArrayList<>();
        for (UserRec u : matches) {
            u.password = temp;
            u.fields.put("IsPasswordTemporary", "2");
            u.fields.put("passwordExpiredOn", Instant.now().plusSeconds(24 * 3600).toString());
            ids.add(u.id);
        }
        store.resetRequests.add(obj("emailAddress", email, "userIDs", ids, "temporaryPassword", temp,
                "requestedAt", Instant.now().toString()));
        return ok("A temporary password has been sent to " + email, email);
    }

    private Reply resetPassword(UserRec me, Map<String, Object> b) {
        Reply denied = notSelf(me, str(b, "userID"));
        if (denied != null) return denied;
        String password = str(b, "password");
        if (password.isEmpty()) throw new BadRequest("password is required");
        me.password = password;
        me.fields.put("IsPasswordTemporary", "1");
        me.fields.put("passwordExpiredOn", "");
        return ok("Password changed successfully", me.id);
    }

    private Reply updateProfile(UserRec me, Map<String, Object> b) {
        Reply denied = notSelf(me, str(b, "userID"));
        if (denied != null) return denied;
        String screenName = str(b, "ScreenName");
        if (b.get("ScreenName") instanceof String && !screenName.isEmpty()) {
            UserRec owner = screenNameOwner(screenName);
            if (owner != null && owner != me) return answer(10, "Screen name " + screenName + " is already taken", "");
        }
        String email = str(b, "emailAddress");
        if (b.get("emailAddress") instanceof String && !email.isEmpty() && !email.equalsIgnoreCase(me.f("emailAddress"))) {
            for (UserRec u : store.users.values()) {
                if (u != me && u.f("emailAddress").equalsIgnoreCase(email)) {
                    return answer(11, "This email is already registered to another Cabo account", "");
                }
            }
        }
        for (Map.Entry<String, Object> e : b.entrySet()) {
            if (UPDATABLE.contains(e.getKey()) && e.getValue() instanceof String s) me.fields.put(e.getKey(), s.trim());
        }
        return ok("Profile updated successfully", me.id);
    }

    private Reply updateChatId(Map<String, Object> b) {
        UserRec u = store.users.get(str(b, "userID"));
        if (u == null) return Reply.error(404, "Unknown userID " + str(b, "userID"));
        String chatId = str(b, "chatID");
        if (chatId.isEmpty()) throw new BadRequest("chatID is required");
        u.fields.put("chatID", chatId);
        return ok("Chat ID updated", chatId);
    }

    private Reply updateDeviceToken(UserRec me, Map<String, Object> b) {
        Reply denied = notSelf(me, str(b, "userid"));
        if (denied != null) return denied;
        me.fields.put("deviceToken", str(b, "deviceToken"));
        return ok("Device token updated", me.id);
    }

    // ---- photos ----------------------------------------------------------------------------

    private Reply uploadPhoto(Request req) {
        Map<String, Part> parts = multipart(req);
        Part file = parts.get("file");
        Part userPart = parts.get("userID");
        if (file == null || file.data.length == 0) throw new BadRequest("Multipart part 'file' is required");
        if (userPart == null) throw new BadRequest("Multipart part 'userID' is required");
        String userId = new String(userPart.data, StandardCharsets.UTF_8).trim();
        UserRec u = store.users.get(userId);
        if (u == null) return Reply.error(404, "Unknown userID " + userId);
        String name = file.filename.replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
        if (name.isEmpty() || name.startsWith(".")) name = userId + System.currentTimeMillis() + name;
        String stored = name;
        for (int n = 1; store.images.containsKey(stored); n++) stored = n + "-" + name;
        store.images.put(stored, file.data);
        u.fields.put("imageName", stored);
        u.fields.put("isTempImage", "false");
        return Reply.json(200, obj("Code", 200, "Data", stored, "Message", "Profile photo uploaded"));
    }

    Reply image(String rawName) {
        String name = URLDecoder.decode(rawName, StandardCharsets.UTF_8);
        byte[] data = store.images.get(name);
        if (data == null) return Reply.error(404, "No image " + name);
        String type = URLConnection.guessContentTypeFromName(name);
        return Reply.bytes(data, type == null ? "application/octet-stream" : type);
    }

    private record Part(String filename, byte[] data) {}

    private static Map<String, Part> multipart(Request req) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(req.header("Content-Type"));
        if (!m.find()) throw new BadRequest("Expected multipart/form-data with a boundary");
        byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = req.body;
        Map<String, Part> parts = new HashMap<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2 >= headersEnd + 4 ? next - 2 : next; // drop the CRLF before the delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, headersEnd + 4, dataEnd);
            Matcher name = Pattern.compile("(?i)[;\\s]name=\"([^\"]*)\"").matcher(headers);
            Matcher filename = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) parts.put(name.group(1), new Part(filename.find() ? filename.group(1) : "", data));
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- friends, blocks, search, contacts ---------------------------------------------------

    private Reply search(UserRec me, Map<String, Object> b) {
        List<Object> out = new ArrayList<>();
        if (b.containsKey("searchText")) {
            String text = str(b, "searchText").toLowerCase(Locale.ROOT);
            int offset = parseInt(str(b, "offset"), 0);
            int limit = parseInt(str(b, "limit"), 10);
            String skip = str(b, "skipId");
            if (text.isEmpty()) return ok("Search results", out);
            String compact = text.replaceAll("[\\s+()-]", "");
            String digits = compact.matches("[0-9]+") ? compact : "";
            List<UserRec> hits = new ArrayList<>();
            for (UserRec u : store.users.values()) {
                if (!visibleTo(u, me) || u.id.equals(skip)) continue;
                String full = (u.f("firstName") + u.f("lastName")).replace(" ", "").toLowerCase(Locale.ROOT);
                if (u.f("ScreenName").toLowerCase(Locale.ROOT).contains(text)
                        || u.f("firstName").toLowerCase(Locale.ROOT).contains(text)
                        || u.f("lastName").toLowerCase(Locale.ROOT).contains(text)
                        || full.contains(text.replace(" ", ""))
                        || u.f("emailAddress").toLowerCase(Locale.ROOT).contains(text)
                        || (digits.length() >= 3 && u.f("phoneNumber").replaceAll("[^0-9]", "").contains(digits))) {
                    hits.add(u);
                }
            }
            for (int i = Math.max(offset, 0); i < hits.size() && i < offset + Math.max(limit, 0); i++) {
                out.add(friendJson(hits.get(i), me));
            }
        } else {
            String screenName = str(b, "screenName");
            String phone = str(b, "phoneNumber");
            for (UserRec u : store.users.values()) {
                if (!visibleTo(u, me)) continue;
                if ((!screenName.isEmpty() && u.f("ScreenName").equalsIgnoreCase(screenName))
                        || (!phone.isEmpty() && samePhone(u.f("phoneNumber"), phone))) {
                    out.add(friendJson(u, me));
                }
            }
        }
        return ok("Search results", out);
    }

    /** Another live profile that is not blocked either way. */
    private boolean visibleTo(UserRec u, UserRec me) {
        return !u.deleted && u != me && !store.blockedEitherWay(me.id, u.id);
    }

    private Reply addFriends(UserRec me, Map<String, Object> b) {
        Reply denied = notSelf(me, str(b, "userID"));
        if (denied != null) return denied;
        int status = parseInt(str(b, "status"), -1);
        if (status < 0) throw new BadRequest("status must be a number");
        List<String> done = new ArrayList<>();
        for (Object o : list(b, "friendID")) {
            String fid = o instanceof Map<?, ?> m ? str(castMap(m), "friendID") : String.valueOf(o);
            UserRec f = store.users.get(fid);
            if (f == null || f == me) continue;
            store.setRelation(me.id, f.id, status);
            done.add(f.id);
        }
        if (done.isEmpty()) return Reply.error(404, "No known friendID in the request");
        return ok("Friend relation updated", String.join(",", done));
    }

    private Reply block(UserRec me, Map<String, Object> b) {
        Reply denied = notSelf(me, str(b, "userID"));
        if (denied != null) return denied;
        UserRec f = store.users.get(str(b, "friendID"));
        if (f == null || f == me) return Reply.error(404, "Unknown friendID " + str(b, "friendID"));
        boolean block = str(b, "status").equals("2");
        store.setBlocked(me.id, f.id, block);
        return ok(block ? "User blocked" : "User unblocked", f.id);
    }

    private Reply friendList(UserRec me, Map<String, Object> b, boolean blocked) {
        Reply denied = notSelf(me, str(b, "userID"));
        if (denied != null) return denied;
        List<Object> friends = new ArrayList<>();
        for (UserRec u : store.users.values()) {
            if (u == me) continue;
            boolean include = blocked ? store.blockedEitherWay(me.id, u.id)
                    : store.relation(me.id, u.id) > 0 && !store.blockedEitherWay(me.id, u.id);
            if (include) friends.add(friendJson(u, me));
        }
        return ok(blocked ? "Blocked users" : "Friend list",
                obj("PaginationToken", "", "TotalCount", friends.size(), "Friends", friends));
    }

    private Reply userDetails(UserRec me, Map<String, Object> b) {
        UserRec u = store.users.get(str(b, "userID"));
        if (u == null) return Reply.error(404, "Unknown userID " + str(b, "userID"));
        return ok("User details", obj("User", friendJson(u, me)));
    }

    private Reply contactSync(UserRec me, Map<String, Object> b) {
        List<Object> found = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Object o : list(b, "contacts")) {
            if (!(o instanceof Map<?, ?> raw)) continue;
            Map<String, Object> c = castMap(raw);
            String email = str(c, "emailAddress");
            String phone = str(c, "PhoneNumber");
            for (UserRec u : store.users.values()) {
                if (!visibleTo(u, me) || seen.contains(u.id)) continue;
                if ((!email.isEmpty() && u.f("emailAddress").equalsIgnoreCase(email))
                        || (!phone.isEmpty() && samePhone(u.f("phoneNumber"), phone))) {
                    seen.add(u.id);
                    Map<String, Object> f = obj("Id", Integer.parseInt(u.id), "userID", u.id, "chatID", u.f("chatID"),
                            "Name", str(c, "Name"));
                    for (String k : List.of("firstName", "lastName", "gender", "imageName", "emailAddress", "phoneNumber",
                            "primaryLanguage", "isActive", "dateOfBirth", "isEmailPrivate", "isDOBPrivate",
                            "isGenderPrivate", "isPhoneNumberPrivate", "isLastNamePrivate")) {
                        f.put(k, u.f(k));
                    }
                    f.put("isPrimaryLanguagePrivate", "false");
                    f.put("screenName", u.f("ScreenName"));
                    f.put("isSelected", false);
                    found.add(f);
                }
            }
        }
        return ok("Contacts matched", obj("User", found));
    }

    // ---- deep links ---------------------------------------------------------------------------

    private Reply saveDeepLink(UserRec me, Map<String, Object> b) {
        String link = str(b, "deepLink");
        if (link.isEmpty()) throw new BadRequest("deepLink is required");
        store.deepLinks.put(link, obj("deepLink", link, "isActive", "1", "savedBy", me.id,
                "savedAt", Instant.now().toString(), "expiredAt", null));
        return ok("Deep link saved", link);
    }

    private Reply getDeepLink(Map<String, Object> b) {
        Map<String, Object> link = store.deepLinks.get(str(b, "deepLink"));
        String active = link == null ? "0" : (String) link.get("isActive");
        return ok(link == null ? "Unknown deep link" : "Deep link state", obj("isActive", active));
    }

    private Reply expireDeepLink(UserRec me, Map<String, Object> b) {
        Map<String, Object> link = store.deepLinks.get(str(b, "deepLink"));
        if (link == null) return Reply.error(404, "Unknown deep link");
        link.put("isActive", "0");
        link.put("expiredAt", Instant.now().toString());
        link.put("expiredBy", me.id);
        return ok("Deep link expired", str(b, "deepLink"));
    }

    // ---- account deletion -------------------------------------------------------------------

    private Reply deleteUser(Map<String, Object> b) {
        UserRec u = store.users.get(str(b, "userid"));
        if (u == null || u.deleted) return Reply.error(404, "Unknown userid " + str(b, "userid"));
        u.deleted = true;
        store.sessions.values().removeIf(u.id::equals);
        Map<String, Object> record = new LinkedHashMap<>(b);
        record.put("deletedAt", Instant.now().toString());
        store.deletions.add(record);
        return ok("User deleted", u.id);
    }

    private Reply revertDeletion(Map<String, Object> b) {
        String id = str(b, "emailAddress");
        List<String> reverted = new ArrayList<>();
        for (UserRec u : store.users.values()) {
            if (u.deleted && !id.isEmpty() && (u.f("emailAddress").equalsIgnoreCase(id) || u.f("ScreenName").equalsIgnoreCase(id))) {
                u.deleted = false;
                reverted.add(u.id);
                for (Map<String, Object> d : store.deletions) {
                    if (u.id.equals(str(d, "userid")) && !d.containsKey("revertedAt")) d.put("revertedAt", Instant.now().toString());
                }
            }
        }
        if (reverted.isEmpty()) return Reply.error(404, "No deleted account for " + id);
        return ok("Account deletion reverted", String.join(",", reverted));
    }

    // ---- JSON shapes ---------------------------------------------------------------------------

    static Map<String, Object> userJson(UserRec u) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : USER_KEYS) m.put(k, u.f(k));
        m.put("userID", u.id);
        // an account whose chat id was never sent has none (null), as the app's login reads it
        m.put("chatID", u.f("chatID").isEmpty() ? null : u.f("chatID"));
        m.put("password", null);
        m.put("oldPassword", null);
        return m;
    }

    /** A Friend as FriendJsonAdapter reads it, seen from {@code viewer}. */
    private Map<String, Object> friendJson(UserRec u, UserRec viewer) {
        String blockedBy = store.blocks(viewer.id, u.id) ? viewer.id : store.blocks(u.id, viewer.id) ? u.id : "";
        return obj("localId", 0L, "userID", Long.parseLong(u.id), "chatID", u.f("chatID"),
                "emailAddress", u.f("emailAddress"), "gender", u.f("gender"),
                "name", (u.f("firstName") + " " + u.f("lastName")).trim(), "imageName", u.f("imageName"),
                "firstName", u.f("firstName"), "lastName", u.f("lastName"), "phoneNumber", u.f("phoneNumber"),
                "primaryLanguage", u.f("primaryLanguage"), "dateOfBirth", u.f("dateOfBirth"),
                "relation", store.relation(viewer.id, u.id),
                "isEmailPrivate", u.f("isEmailPrivate"), "isDOBPrivate", u.f("isDOBPrivate"),
                "isPhoneNumberPrivate", u.f("isPhoneNumberPrivate"), "isGenderPrivate", u.f("isGenderPrivate"),
                "isLastNamePrivate", u.f("isLastNamePrivate"), "isBlocked", blockedBy.isEmpty() ? 0 : 1,
                "blockedBy", blockedBy, "isImported", false, "ScreenName", u.f("ScreenName"),
                "screenName", u.f("ScreenName"), "isSelected", "false", "isDeletedUser", u.deleted ? "true" : "false");
    }

    // ---- helpers ---------------------------------------------------------------------------------

    private UserRec screenNameOwner(String name) {
        for (UserRec u : store.users.values()) if (u.f("ScreenName").equalsIgnoreCase(name)) return u;
        return null;
    }

    /** Same digits, or one number ends with the other (country code given on one side only). */
    static boolean samePhone(String a, String b) {
        String x = a.replaceAll("[^0-9]", "");
        String y = b.replaceAll("[^0-9]", "");
        if (x.isEmpty() || y.isEmpty()) return false;
        if (x.equals(y)) return true;
        return Math.min(x.length(), y.length()) >= 7 && (x.endsWith(y) || y.endsWith(x));
    }

    private String randomPassword() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 10; i++) sb.append(chars.charAt(store.random.nextInt(chars.length())));
        return sb.toString();
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Map<?, ?> m) {
        return (Map<String, Object>) m;
    }
}
