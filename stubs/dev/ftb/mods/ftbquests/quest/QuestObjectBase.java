// Stand-in for FTB Quests' quest object: an id, valid until deleted; edits go to the server.
package dev.ftb.mods.ftbquests.quest;

import dev.architectury.networking.NetworkManager;
import dev.ftb.mods.ftbquests.net.EditObjectMessage;

import java.util.function.Supplier;

public abstract class QuestObjectBase {
    public final long id;
    private boolean deleted;

    protected QuestObjectBase(long id) {
        this.id = id;
    }

    public boolean isValid() {
        return !deleted;
    }

    public void deleteSelf() {
        deleted = true;
    }

    public void editedFromGUI() {
        NetworkManager.sendToServer(new EditObjectMessage(this));
    }

    /** A new object from the factory, holding the original's data. */
    public static <T extends QuestObjectBase> T copy(T original, Supplier<T> factory) {
        T copy = factory.get();
        copy.copyDataFrom(original);
        return copy;
    }

    protected void copyDataFrom(QuestObjectBase original) {
    }
}
