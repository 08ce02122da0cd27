// The stand-in game, not Minecraft: loads a mod as Forge does, then plays one player's commands
// from standard input in a server-side world. Its game directory is the working directory.
package stubs;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.ParsingException;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.CraftingInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.ICraftingRecipe;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class Game {
    public final PlayerEntity player = new PlayerEntity();
    public final World world = new World();
    private final IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
    private final List<ICraftingRecipe> recipes = new ArrayList<>();
    private final Path gameDir;
    private final String modid;
    private final Map<?, ?> names;

    public static void main(String[] args) throws Exception {
        Game game = new Game(args[0], Paths.get(""));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().isEmpty()) {
                continue;
            }
            System.out.println("> " + line);
            try {
                System.out.println(game.run(line));
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }

    /** Loads the mod class and starts it, as Forge does, with its config from gameDir/config. */
    public Game(String modClass, Path gameDir) throws Exception {
        this.gameDir = gameDir;
        Class<?> mod = Class.forName(modClass);
        modid = mod.getAnnotation(Mod.class).value();
        URL modsToml = Game.class.getClassLoader().getResource("META-INF/mods.toml");
        List<UnmodifiableConfig> declared = modsToml == null ? null : new TomlParser().parse(modsToml).get("mods");
        if (declared == null || declared.stream().noneMatch(m -> modid.equals(m.get("modId")))) {
            throw new IllegalStateException("META-INF/mods.toml does not declare the mod " + modid);
        }
        mod.getConstructor().newInstance();
        bus.post(new RegistryEvent.Register(ForgeRegistries.ITEMS));
        bus.post(new RegistryEvent.Register(ForgeRegistries.RECIPE_SERIALIZERS));
        loadConfigs();
        bus.post(new FMLCommonSetupEvent());
        bus.post(new FMLClientSetupEvent());
        for (IRecipeSerializer<?> serializer : ForgeRegistries.RECIPE_SERIALIZERS.getValues()) {
            loadRecipe(serializer);
        }
        Reader lang = resource("assets/" + modid + "/lang/en_us.json");
        names = lang == null ? Collections.emptyMap() : new Gson().fromJson(lang, Map.class);
    }

    private static Reader resource(String path) {
        InputStream in = Game.class.getClassLoader().getResourceAsStream(path);
        return in == null ? null : new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    private void loadConfigs() {
        for (ModConfig config : ModLoadingContext.get().configs) {
            Path file = gameDir.resolve("config")
                    .resolve(modid + "-" + config.getType().name().toLowerCase(Locale.ROOT) + ".toml");
            UnmodifiableConfig values;
            try {
                // A missing file reads as empty and is not created, whereas Forge writes a new one
                // filled with defaults.
                values = new TomlParser().parse(file, FileNotFoundAction.READ_NOTHING);
            } catch (ParsingException e) {
                System.out.println("invalid config file " + file + ", using defaults: " + e.getMessage());
                values = null;
            }
            config.getSpec().setConfig(values);
            bus.post(new ModConfig.ModConfigEvent());
        }
    }

    /** Makes the serializer's recipe from its JSON file, then sends it as a server does. */
    private <T extends ICraftingRecipe> void loadRecipe(IRecipeSerializer<T> serializer) {
        ResourceLocation id = serializer.getRegistryName();
        // Only the one file named after the serializer is read, whereas Minecraft reads every JSON
        // file in each recipes folder and chooses the serializer from its type field.
        Reader reader = resource("data/" + id.func_110624_b() + "/recipes/" + id.func_110623_a() + ".json");
        if (reader == null) {
            return;
        }
        JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
        if (id.equals(new ResourceLocation(json.get("type").getAsString()))) {
            PacketBuffer buffer = new PacketBuffer();
            serializer.func_199427_a_(buffer, serializer.func_199425_a_(id, json));
            recipes.add(serializer.func_199426_a_(id, buffer));
        }
    }

    /** Runs one command and returns what it prints. */
    public String run(String line) {
        String[] args = line.trim().split("\\s+");
        IInventory inventory = player.field_71071_by;
        ItemStack held = player.func_184586_b(Hand.MAIN_HAND);
        switch (args[0]) {
            case "give":
                // Unlike Minecraft's give command, the whole count goes into the first empty slot
                // and is never merged into a stack of the same item.
                for (int i = 0; i < inventory.func_70302_i_(); i++) {
                    if (inventory.func_70301_a(i).func_190926_b()) {
                        inventory.func_70299_a(i, new ItemStack(item(args[1]), args.length > 2 ? Integer.parseInt(args[2]) : 1));
                        return "slot " + i + ": " + describe(inventory.func_70301_a(i));
                    }
                }
                return "inventory full";
            case "use":
                if (held.func_190926_b()) {
                    return "PASS";
                }
                ActionResult<ItemStack> result = held.func_77973_b().func_77659_a(world, player, Hand.MAIN_HAND);
                return result.type + " " + describe(result.result);
            case "burn":
                int burnTime = ForgeHooks.getBurnTime(held);
                if (burnTime > 0) {
                    if (held.hasContainerItem()) {
                        player.func_184611_a(Hand.MAIN_HAND, held.getContainerItem());
                    } else {
                        inventory.func_70298_a(0, 1);
                    }
                }
                return burnTime + ", in hand: " + describe(player.func_184586_b(Hand.MAIN_HAND));
            case "craft":
                CraftingInventory grid = new CraftingInventory(3, 3);
                grid.func_70299_a(0, held.func_77946_l());
                for (int i = 1; i < args.length; i++) {
                    grid.func_70299_a(i, new ItemStack(item(args[i])));
                }
                for (ICraftingRecipe recipe : recipes) {
                    if (recipe.func_77569_a(grid, world)) {
                        ItemStack crafted = recipe.func_77572_b(grid);
                        player.func_184611_a(Hand.MAIN_HAND, crafted);
                        return describe(crafted) + ", leftovers: " + describeAll(recipe.func_179532_b(grid));
                    }
                }
                return "no recipe matches";
            case "tab":
                List<ItemStack> listed = new ArrayList<>();
                for (Item item : ForgeRegistries.ITEMS.getValues()) {
                    if (item.getRegistryName().func_110624_b().equals(modid)) {
                        NonNullList<ItemStack> tab = NonNullList.func_191196_a();
                        item.func_150895_a(item.func_77640_w(), tab);
                        listed.addAll(tab);
                    }
                }
                return describeAll(listed);
            case "show":
                List<String> slots = new ArrayList<>();
                for (int i = 0; i < inventory.func_70302_i_(); i++) {
                    if (!inventory.func_70301_a(i).func_190926_b()) {
                        slots.add("slot " + i + ": " + describe(inventory.func_70301_a(i)));
                    }
                }
                return String.join("\n", slots);
            case "reload":
                loadConfigs();
                return "config reloaded";
            default:
                return "unknown command " + args[0];
        }
    }

    private static Item item(String name) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(name));
        if (item == null) {
            throw new IllegalArgumentException("unknown item " + name);
        }
        return item;
    }

    /** Name, count, damage where the item has a maximum, and tag. */
    public String describe(ItemStack stack) {
        if (stack.func_190926_b()) {
            return "nothing";
        }
        Item item = stack.func_77973_b();
        String key = item.func_77667_c(stack);
        StringBuilder text = new StringBuilder(String.valueOf(names.containsKey(key) ? names.get(key) : key));
        text.append(" x").append(stack.func_190916_E());
        if (stack.func_77958_k() > 0) {
            text.append(" damage ").append(item.getDamage(stack)).append('/').append(stack.func_77958_k());
        }
        if (stack.func_77942_o()) {
            text.append(' ').append(stack.func_77978_p());
        }
        return text.toString();
    }

    private String describeAll(List<ItemStack> stacks) {
        List<String> described = new ArrayList<>();
        for (ItemStack stack : stacks) {
            if (!stack.func_190926_b()) {
                described.add(describe(stack));
            }
        }
        return described.isEmpty() ? "none" : String.join("; ", described);
    }
}
