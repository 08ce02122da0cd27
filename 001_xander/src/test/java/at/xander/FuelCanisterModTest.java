/*
 * Starts the mod once in a Game rooted at a temporary directory that holds a COMMON config file,
 * then drives it with text commands and compares the descriptions they return. All tests share
 * that game and its player, so reset empties the inventory and reloads the default config before
 * each test. The expected numbers share one scale: a burn is 200 ticks and four units, so a unit
 * is 50 ticks and a capacity of 16 means 64 units, and damage is capacity minus whole burns left.
 */
package at.xander;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.xander.config.FuelCanisterConfiguration;
import at.xander.item.FuelCanisterItem;
import at.xander.item.FuelCanisterRefillRecipe;
import at.xander.register.FuelCanisterItems;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import stubs.Game;

/** What the mod does, played through the started mod in the stand-in game, then its rules. */
class FuelCanisterModTest {

    /**
     * Literal TOML strings, so the JSON needs no escaping in the file; test:twig is registered in
     * start.
     */
    private static final String FUELS =
            "'{\"item\":\"minecraft:coal\"}', '{\"item\":\"minecraft:stick\"}', '{\"item\":\"test:twig\"}'";
    private static Path dir;
    private static Game game;

    /**
     * The twig must be registered before the game loads the config, as each fuel entry resolves to
     * a registered item.
     */
    @BeforeAll
    static void start() throws Exception {
        // A configured fuel that burns for under 50 ticks, too little for one unit.
        ForgeRegistries.ITEMS.register(new ResourceLocation("test", "twig"), new Item(new Item.Properties()) {
            @Override
            public int getBurnTime(ItemStack stack) {
                // 40 ticks is under one 50-tick unit, so the twig is worth nothing to use.
                return 40;
            }
        });
        dir = Files.createTempDirectory("game");
        Files.createDirectories(dir.resolve("config"));
        writeConfig(16, false, FUELS);
        game = new Game(FuelCanisterMod.class.getName(), dir);
    }

    @BeforeEach
    void reset() throws IOException {
        // Every test shares this player, so every slot is emptied, hands included.
        for (int i = 0; i < game.player.field_71071_by.func_70302_i_(); i++) {
            game.player.field_71071_by.func_70304_b(i);
        }
        // Without this, a test that changes the config would leak into later tests.
        config(16, false, FUELS);
    }

    private static void writeConfig(int capacity, boolean craftAnyItem, String fuels) throws IOException {
        Files.write(dir.resolve("config/fuel_canister-common.toml"),
                Arrays.asList("capacity = " + capacity, "craftAnyItem = " + craftAnyItem, "fuels = [" + fuels + "]"));
    }

    /**
     * Writing the file alone changes nothing; the reload command makes the mod reread it.
     */
    private static void config(int capacity, boolean craftAnyItem, String fuels) throws IOException {
        writeConfig(capacity, craftAnyItem, fuels);
        game.run("reload");
    }

    /**
     * Puts a canister with an exact Fuel count into the main hand, replacing what was there, and
     * returns it so a test can edit its tag.
     */
    private static ItemStack canister(int fuel) {
        ItemStack stack = new ItemStack(FuelCanisterItems.FuelCanister.get());
        stack.func_196082_o().func_74768_a("Fuel", fuel);
        game.player.func_184611_a(Hand.MAIN_HAND, stack);
        return stack;
    }

    private static String held() {
        return game.describe(game.player.func_184586_b(Hand.MAIN_HAND));
    }

    @Test
    void startRegistersTheItemAndTheRefillSerializer() {
        assertTrue(ForgeRegistries.ITEMS.getValue(new ResourceLocation("fuel_canister:fuel_canister")) instanceof FuelCanisterItem);
        assertSame(FuelCanisterRefillRecipe.SERIALIZER,
                ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation("fuel_canister:refill")));
    }

    @Test
    void configFileReachesTheModOnReloadAndInvalidFuelJsonFailsTheLoad() throws IOException {
        // Only sticks are listed here: coal, a default fuel, must stop matching, which shows the
        // list is replaced, not merged.
        config(20, true, "'{\"item\":\"minecraft:stick\"}'");
        FuelCanisterConfiguration config = FuelCanisterMod.instance().getConfig();
        assertEquals(20, config.capacity);
        assertTrue(config.craftingWithAnyFuel);
        assertTrue(config.fuels.apply(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("stick")))));
        assertFalse(config.fuels.apply(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("coal")))));

        // Truncated JSON passes the string check, so the parse error must escape reload.
        writeConfig(16, false, "'{\"item\":'");
        assertThrows(JsonParseException.class, () -> game.run("reload"));
    }

    @Test
    void useFillsFromTheInventory() {
        game.run("give fuel_canister:fuel_canister");
        game.run("give minecraft:coal 3");
        // Two of the three coals, 32 units each at 1600 ticks, fill the canister to 64; the third
        // stays.
        assertEquals("SUCCESS Fuel Canister x1 damage 0/16 {Fuel=64}", game.run("use"));
        assertEquals("slot 0: Fuel Canister x1 damage 0/16 {Fuel=64}\nslot 1: item.minecraft.coal x1", game.run("show"));
    }

    @Test
    void useTakesOnlyWholeItemsOfConfiguredFuelsWorthAUnit() {
        // This leaves room for 23 units: coal's 32 would overfill, planks are not listed and twigs
        // are worth zero. So only 2-unit sticks go in, all 5 and then 6 of the 20, stopping at 63.
        canister(41);
        game.run("give minecraft:coal 2");
        game.run("give minecraft:oak_planks 5");
        game.run("give test:twig 5");
        game.run("give minecraft:stick 5");
        game.run("give minecraft:stick 20");
        // 63 units are 15 whole burns, so damage is 1.
        assertEquals("SUCCESS Fuel Canister x1 damage 1/16 {Fuel=63}", game.run("use"));
        assertEquals("slot 0: Fuel Canister x1 damage 1/16 {Fuel=63}\nslot 1: item.minecraft.coal x2\n"
                + "slot 2: item.minecraft.oak_planks x5\nslot 3: item.test.twig x5\nslot 5: item.minecraft.stick x14",
                game.run("show"));

        canister(64);
        assertEquals("PASS Fuel Canister x1 damage 0/16 {Fuel=64}", game.run("use"));
    }

    @Test
    void useOnTheClientFillsButRemovesNothing() {
        canister(0);
        game.run("give minecraft:coal 3");
        World client = new World();
        client.field_72995_K = true;
        FuelCanisterItems.FuelCanister.get().func_77659_a(client, game.player, Hand.MAIN_HAND);
        assertEquals("Fuel Canister x1 damage 0/16 {Fuel=64}", held());
        // Slot 1 still holds all three coals, although the canister reads 64.
        assertEquals("item.minecraft.coal x3", game.describe(game.player.field_71071_by.func_70301_a(1)));
    }

    @Test
    void burnGives200TicksAndDrainsFourUnits() {
        canister(64);
        assertEquals("200, in hand: Fuel Canister x1 damage 1/16 {Fuel=60}", game.run("burn"));
    }

    @Test
    void furnaceGetsNothingUnderFourUnitsAndDrainingStopsAtZero() {
        ItemStack stack = canister(3);
        // 3 units are under one burn: 0 ticks, nothing drained, damage 16.
        assertEquals("0, in hand: Fuel Canister x1 damage 16/16 {Fuel=3}", game.run("burn"));
        // Its container item drains to 0, not below, and then reads as empty.
        assertEquals("Empty Fuel Canister x1 damage 16/16 {Fuel=0}", game.describe(stack.getContainerItem()));
    }

    @Test
    void craftRefillsFromTheGrid() {
        canister(60);
        // Two sticks at 2 units each take 60 to 64 and use up the grid.
        assertEquals("Fuel Canister x1 damage 0/16 {Fuel=64}, leftovers: none",
                game.run("craft minecraft:stick minecraft:stick"));
    }

    @Test
    void craftRefusesAnOverfillASecondCanisterAndAFuelNotListedUnlessAnyIsAllowed() throws IOException {
        canister(60);
        // Coal's 32 units on top of 60 would pass 64, so no recipe matches.
        assertEquals("no recipe matches", game.run("craft minecraft:coal"));
        assertEquals("no recipe matches", game.run("craft fuel_canister:fuel_canister minecraft:stick"));
        assertEquals("Fuel Canister x1 damage 1/16 {Fuel=60}", held());
        canister(0);
        assertEquals("no recipe matches", game.run("craft minecraft:oak_planks"));
        config(16, true, FUELS);
        // Planks give 300 / 50 = 6 units, one whole burn, so damage is 15.
        assertEquals("Fuel Canister x1 damage 15/16 {Fuel=6}, leftovers: none", game.run("craft minecraft:oak_planks"));
    }

    @Test
    void tabListsAnEmptyAndAFullCanister() {
        assertEquals("Empty Fuel Canister x1 damage 16/16 {Fuel=0}; Fuel Canister x1 damage 0/16 {Full=1}",
                game.run("tab"));
    }

    @Test
    void durabilityCountsWholeBurnsUsedOutOfCapacity() {
        canister(7);
        assertEquals("Fuel Canister x1 damage 15/16 {Fuel=7}", held());
    }

    @Test
    void nameIsEmptyOnlyWithoutFuel() {
        canister(0);
        assertEquals("Empty Fuel Canister x1 damage 16/16 {Fuel=0}", held());
        canister(1);
        // One unit is no whole burn, so damage is 16, yet the name drops Empty.
        assertEquals("Fuel Canister x1 damage 16/16 {Fuel=1}", held());
    }

    @Test
    void explicitFuelWinsOverTheFullFlag() {
        canister(8).func_77978_p().func_74757_a("Full", true);
        // Fuel 8 is read over the flag: two burns, damage 14, not 0.
        assertEquals("Fuel Canister x1 damage 14/16 {Fuel=8, Full=1}", held());
    }
}
