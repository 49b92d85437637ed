// Stand-in for Minecraft's MultiBufferSource: hands out a vertex consumer per render type; Recording keeps every vertex position and item it receives.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.renderer.entity.*;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);

    final class Recording implements MultiBufferSource {
        private final Map<RenderType, Buffer> buffers = new LinkedHashMap<>();
        private final List<ItemRenderer.RenderedItem> items = new ArrayList<>();

        public Buffer getBuffer(RenderType renderType) { return buffers.computeIfAbsent(renderType, type -> new Buffer()); }

        public List<Vertex> vertices(RenderType renderType) { return buffers.containsKey(renderType) ? buffers.get(renderType).vertices : List.of(); }

        public void addItem(ItemRenderer.RenderedItem item) { items.add(item); }

        public List<ItemRenderer.RenderedItem> items() { return items; }
    }

    final class Buffer implements VertexConsumer {
        private final List<Vertex> vertices = new ArrayList<>();

        public VertexConsumer addVertex(float x, float y, float z) {
            vertices.add(new Vertex(x, y, z));
            return this;
        }

        public VertexConsumer setColor(int argb) { return this; }

        public VertexConsumer setUv(float u, float v) { return this; }

        public VertexConsumer setOverlay(int packedOverlay) { return this; }

        public VertexConsumer setLight(int packedLight) { return this; }

        public VertexConsumer setNormal(float x, float y, float z) { return this; }
    }

    final class Vertex {
        public final float x, y, z;

        Vertex(float x, float y, float z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }
}
