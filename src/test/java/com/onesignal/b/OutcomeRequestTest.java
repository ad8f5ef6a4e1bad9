/*
 * Calls a on an i built from three fakes: a logger that records messages, an empty b_2, and a
 * sender that records each JSON and asserts it got the test's own callback. One test checks the
 * fields of the single JSON sent and that nothing is logged. The other checks that a payload that
 * is not JSON is logged once and nothing is sent.
 */
package com.onesignal.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.onesignal.Lb;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

public class OutcomeRequestTest {
    final List<String> logged = new ArrayList<>();
    final List<JSONObject> sent = new ArrayList<>();
    final Lb callback = new Lb() {
    };
    /**
     * JUnit creates a new test instance for each test method, so logged, sent and this fixture
     * start fresh every time.
     */
    final i repository = new i((message, error) -> logged.add(message), new b_2() {
    }, (json, requestCallback) -> {
        assertSame(callback, requestCallback);
        sent.add(json);
    });

    @Test
    public void theOutcomeJsonGetsAppIdAndDeviceTypeAndGoesToTheService() throws Exception {
        repository.a("app-1", 1, new com.onesignal.b.b.b_2("{\"id\":\"level_done\",\"weight\":2}"), callback);
        assertEquals(1, sent.size());
        assertEquals("app-1", sent.get(0).getString("app_id"));
        assertEquals(1, sent.get(0).getInt("device_type"));
        assertEquals("level_done", sent.get(0).getString("id"));
        assertTrue(logged.isEmpty());
    }

    @Test
    public void aJsonFailureIsLoggedAndNothingIsSent() {
        repository.a("app-1", 1, new com.onesignal.b.b.b_2("not json"), callback);
        assertTrue(sent.isEmpty());
        assertEquals(List.of("Generating indirect outcome:JSON Failed."), logged);
    }
}
