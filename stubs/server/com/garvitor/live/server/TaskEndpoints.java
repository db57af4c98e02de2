// Part of the backend stand-in (BackendServer): an anchor's task centre (tasks measured on the
// state, claimed once, the claims adding up to the anchor's score) and the daily sign-in (a run of
// seven days, one claim a day, each day's award credited as gems).
package com.garvitor.live.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TaskEndpoints {

    /** Anchor tasks: asked by a user who is no anchor, a task not done yet, a task claimed. */
    static final int NOT_ANCHOR = 4001;
    static final int TASK_NOT_DONE = 4002;
    static final int TASK_CLAIMED = 4003;
    /** Sign-in: claimed today already, or a day that is not today's. */
    static final int SIGNED_IN_TODAY = 4101;
    static final int NOT_TODAYS_SIGN_IN = 4102;
    /** Anchor task status: under way, done (claimable), claimed. */
    static final int UNDER_WAY = 1;
    static final int DONE = 2;
    static final int CLAIMED = 3;
    private static final long DAY_MS = 24 * 3600_000L;

    static void register(BackendServer server) {
        // Type 1 top tasks count for good, type 2 daily ones for today; metric: what is counted.
        task(server.state, 1, 1, "Get 10 likes", 10, 100, "likers");
        task(server.state, 2, 1, "Receive 1000 diamonds", 1000, 200, "diamonds");
        task(server.state, 11, 2, "Receive 3 gifts today", 3, 20, "giftsToday");
        task(server.state, 12, 2, "Receive 100 diamonds today", 100, 30, "diamondsToday");
        for (int award : new int[]{10, 10, 20, 20, 30, 30, 50}) {
            server.state.signInAwards.add(award);
        }

        server.api("api/task/anchor", call -> {
            State.Account me = anchor(call);
            List<Map<String, Object>> top = new ArrayList<>();
            List<Map<String, Object>> daily = new ArrayList<>();
            for (Map<String, Object> task : call.state.anchorTasks) {
                Map<String, Object> item = new LinkedHashMap<>(task);
                item.remove("metric");
                item.put("finished", Math.min(progress(call.state, me, task), Users.num(task.get("quantity"))));
                item.put("status", status(call.state, me, task));
                (Users.num(task.get("type")) == 1 ? top : daily).add(item);
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("basicTask", top);
            info.put("everydayTask", daily);
            info.put("coin", Users.num(me.profile.get("taskScore")));
            return info;
        });
        server.api("api/task/anchor/reward", call -> {
            State.Account me = anchor(call);
            synchronized (me) {
                for (Map<String, Object> task : call.state.anchorTasks) {
                    if (Users.num(task.get("id")) == call.intParam("taskId")) {
                        int status = status(call.state, me, task);
                        if (status != DONE) {
                            throw new BackendServer.ApiError(status == CLAIMED ? TASK_CLAIMED : TASK_NOT_DONE,
                                    status == CLAIMED ? "claimed already" : "task not done");
                        }
                        me.claimedTasks.add(claimKey(task));
                        me.profile.put("taskScore", Users.num(me.profile.get("taskScore")) + Users.num(task.get("coin")));
                        return "";
                    }
                }
            }
            throw new BackendServer.ApiError(TASK_NOT_DONE, "no such task");
        });

        // The seven days of the run: status 2 claimed, 1 today's to claim, 0 to come; award: the
        // gems claimed in this run.
        server.api("api/task/list", call -> {
            State.Account me = call.account();
            int claimed = claimedDays(call.state, me);
            boolean today = signedInToday(me);
            List<Map<String, Object>> tasks = new ArrayList<>();
            int total = 0;
            for (int day = 1; day <= call.state.signInAwards.size(); day++) {
                Map<String, Object> task = new LinkedHashMap<>();
                task.put("id", day);
                task.put("position", day);
                task.put("type", 1);
                task.put("title", "Day " + day);
                task.put("award", call.state.signInAwards.get(day - 1));
                task.put("status", day <= claimed ? 2 : day == claimed + 1 && !today ? 1 : 0);
                total += day <= claimed ? call.state.signInAwards.get(day - 1) : 0;
                tasks.add(task);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("award", total);
            data.put("tasks", tasks);
            return data;
        });
        server.api("api/task/claim", call -> {
            State.Account me = call.account();
            synchronized (me) {
                if (signedInToday(me)) {
                    throw new BackendServer.ApiError(SIGNED_IN_TODAY, "signed in today already");
                }
                int day = claimedDays(call.state, me) + 1;
                if (call.intParam("taskId") != day) {
                    throw new BackendServer.ApiError(NOT_TODAYS_SIGN_IN, "not today's sign-in");
                }
                int award = call.state.signInAwards.get(day - 1);
                me.signInDays.add(Users.day(System.currentTimeMillis()));
                me.profile.put("gems", Users.num(me.profile.get("gems")) + award);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("award", award);
                return data;
            }
        });
    }

    private static void task(State state, int id, int type, String title, int quantity, int coin, String metric) {
        Map<String, Object> task = new LinkedHashMap<>();
        task.put("id", id);
        task.put("type", type);
        task.put("title", title);
        task.put("quantity", quantity);
        task.put("coin", coin);
        task.put("metric", metric);
        state.anchorTasks.add(task);
    }

    private static State.Account anchor(BackendServer.Call call) throws BackendServer.ApiError {
        State.Account me = call.account();
        if (!Users.isAnchor(me)) {
            throw new BackendServer.ApiError(NOT_ANCHOR, "anchors only");
        }
        return me;
    }

    /** What the task's metric counts for the anchor now. */
    private static int progress(State state, State.Account me, Map<String, Object> task) {
        long today = Users.since(false);
        switch (String.valueOf(task.get("metric"))) {
            case "likers":
                return Users.likers(state, me.userId);
            case "diamonds":
                return Users.received(state, me.userId, 0);
            case "giftsToday":
                return (int) state.gifts.stream().filter(g -> g.to == me.userId && g.time >= today).count();
            default:
                return Users.received(state, me.userId, today);
        }
    }

    private static int status(State state, State.Account me, Map<String, Object> task) {
        if (me.claimedTasks.contains(claimKey(task))) {
            return CLAIMED;
        }
        return progress(state, me, task) >= Users.num(task.get("quantity")) ? DONE : UNDER_WAY;
    }

    /** A top task is claimed once; a daily one once a day. */
    private static String claimKey(Map<String, Object> task) {
        String id = String.valueOf(task.get("id"));
        return Users.num(task.get("type")) == 1 ? id : id + "@" + Users.day(System.currentTimeMillis());
    }

    private static boolean signedInToday(State.Account me) {
        return me.signInDays.contains(Users.day(System.currentTimeMillis()));
    }

    /**
     * The days of the current run already claimed: the run of consecutive days ending today or
     * yesterday, counted in cycles of seven (a run of 8 days with today's claimed is day 1 of a new
     * run of seven). A day missed ends the run.
     */
    private static int claimedDays(State state, State.Account me) {
        long now = System.currentTimeMillis();
        long day = signedInToday(me) ? now : now - DAY_MS;
        int run = 0;
        while (me.signInDays.contains(Users.day(day))) {
            run++;
            day -= DAY_MS;
        }
        int cycle = state.signInAwards.size();
        return signedInToday(me) ? (run - 1) % cycle + 1 : run % cycle;
    }

    private TaskEndpoints() {
    }
}
