package dormerix.gameplay;

final class Spawner {
    WeightedDice dice = new WeightedDice();

    // puts the piece into the first free slot; with none free the piece is dropped
    static void spawn(DestroyedRock piece, DestroyedRock[] slots) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null) {
                slots[i] = piece;
                return;
            }
        }
    }
}
