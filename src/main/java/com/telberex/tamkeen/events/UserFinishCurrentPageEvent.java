/*
 * Wraps a list of strings, keeping the caller's reference rather than a copy.
 */
package com.telberex.tamkeen.events;

import java.util.List;

public class UserFinishCurrentPageEvent {
    List<String> list;

    public UserFinishCurrentPageEvent(List<String> list) {
        this.list = list;
    }

    public List<String> getList() {
        return list;
    }
}
