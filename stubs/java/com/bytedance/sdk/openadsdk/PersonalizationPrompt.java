// Stand-in for the Pangle ad SDK (not served here): init succeeds, every ad load answers that no ad
// is available, and nothing is shown.
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {
    private final String name;

    public PersonalizationPrompt(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
