// Stand-in for Fabric Loader and the Minecraft client, with itself as Mixin's service: it starts the mod.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.fabricmc.api.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class ClientStandIn extends MixinServiceAbstract implements IClassBytecodeProvider, Opcodes {
    private static IMixinTransformer transformer;
    private static final ClassLoader LOADER = new ClassLoader() {
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            if (findLoadedClass(name) != null || !name.matches("net\\.minecraft\\.class_.*|com\\.alviren\\..*")) {
                return super.loadClass(name, resolve);
            }
            byte[] bytes = transformer.transformClassBytes(name, name, classBytes(name));
            return defineClass(name, bytes, 0, bytes.length);
        }
    };

    public static void main(String[] args) throws Exception {
        var mod = new JsonParser().parse(new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json"))).getAsJsonObject();
        System.setProperty("mixin.service", ClientStandIn.class.getName());
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (var config : mod.getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
        }
        var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        transformer = ((ClientStandIn) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();

        for (var entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) create(entrypoint)).onInitialize();
        }
        for (var entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) create(entrypoint)).onInitializeClient();
        }
        var items = (Object[]) Class.forName("net.minecraft.class_1802", true, LOADER).getField("ITEMS").get(null);
        for (int i = 0; i < items.length; i++) {
            System.out.println("item " + i + ": max stack " + items[i].getClass().getField("maxCount").get(items[i]));
        }
    }

    private static Object create(JsonElement entrypoint) throws Exception {
        return Class.forName(entrypoint.getAsString(), true, LOADER).getConstructor().newInstance();
    }

    private static byte[] classBytes(String name) throws ClassNotFoundException {
        try (InputStream in = ClassLoader.getSystemResourceAsStream(name.replace('.', '/') + ".class")) {
            return name.endsWith("class_1802") ? withItems(in.readAllBytes()) : in.readAllBytes();
        } catch (IOException | NullPointerException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    // class_1802's initializer: 143 items, each asking for a stack of 1 in a call of its own.
    private static byte[] withItems(byte[] stub) {
        var registry = new ClassWriter(0);
        new ClassReader(stub).accept(registry, 0);
        String settings = "net/minecraft/class_1792$class_1793";
        var init = registry.visitMethod(ACC_STATIC, "<clinit>", "()V", null, null);
        init.visitLdcInsn(143);
        init.visitTypeInsn(ANEWARRAY, settings);
        for (int i = 0; i < 143; i++) {
            init.visitInsn(DUP);
            init.visitLdcInsn(i);
            init.visitTypeInsn(NEW, settings);
            init.visitInsn(DUP);
            init.visitMethodInsn(INVOKESPECIAL, settings, "<init>", "()V", false);
            init.visitInsn(ICONST_1);
            init.visitMethodInsn(INVOKEVIRTUAL, settings, "method_7889", "(I)L" + settings + ";", false);
            init.visitInsn(AASTORE);
        }
        init.visitFieldInsn(PUTSTATIC, "net/minecraft/class_1802", "ITEMS", "[L" + settings + ";");
        init.visitInsn(RETURN);
        init.visitMaxs(5, 0);
        return registry.toByteArray();
    }

    /**
     * runTransformers is ignored here, and so are the two overloads below that pass true. The node
     * is always built from the raw classpath bytes, plus class_1802's generated initializer.
     * Mixin's interface, by contrast, lets a caller ask for bytes that have already been
     * transformed.
     */
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException {
        ClassNode node = new ClassNode();
        new ClassReader(classBytes(name)).accept(node, readerFlags);
        return node;
    }

    public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public String getName() { return "ClientStandIn"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return null; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
}
