// Stand-in for Minecraft's MultiBufferSource: hands out a vertex consumer per render type; Recording keeps every vertex and item it receives.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.entity.ItemRenderer;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);

    /** Keeps the vertices per render type, in arrival order, and the items rendered through it. */
    final class Recording implements MultiBufferSource {
        private final Map<RenderType, Buffer> buffers = new LinkedHashMap<>();
        private final List<ItemRenderer.RenderedItem> items = new ArrayList<>();

        @Override
        public Buffer getBuffer(RenderType renderType) {
            return buffers.computeIfAbsent(renderType, type -> new Buffer());
        }

        public Map<RenderType, Buffer> buffers() {
            return buffers;
        }

        /** The vertices drawn with the render type; empty when it was never asked for. */
        public List<Vertex> vertices(RenderType renderType) {
            return buffers.containsKey(renderType) ? buffers.get(renderType).vertices : List.of();
        }

        public void addItem(ItemRenderer.RenderedItem item) {
            items.add(item);
        }

        public List<ItemRenderer.RenderedItem> items() {
            return items;
        }
    }

    /** A consumer that keeps each vertex; the setters fill in the last one started. */
    final class Buffer implements VertexConsumer {
        private final List<Vertex> vertices = new ArrayList<>();

        public List<Vertex> vertices() {
            return vertices;
        }

        private Vertex last() {
            return vertices.get(vertices.size() - 1);
        }

        public VertexConsumer addVertex(float x, float y, float z) {
            vertices.add(new Vertex(x, y, z));
            return this;
        }

        public VertexConsumer setColor(int argb) {
            last().color = argb;
            return this;
        }

        public VertexConsumer setUv(float u, float v) {
            last().u = u;
            last().v = v;
            return this;
        }

        public VertexConsumer setOverlay(int packedOverlay) {
            last().overlay = packedOverlay;
            return this;
        }

        public VertexConsumer setLight(int packedLight) {
            last().light = packedLight;
            return this;
        }

        public VertexConsumer setNormal(float x, float y, float z) {
            Vertex vertex = last();
            vertex.nx = x;
            vertex.ny = y;
            vertex.nz = z;
            return this;
        }
    }

    /** One vertex: position after the pose, colour (ARGB), UV, overlay, light and normal. */
    final class Vertex {
        public final float x, y, z;
        public int color = 0xFFFFFFFF, overlay, light;
        public float u, v, nx, ny, nz;

        Vertex(float x, float y, float z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }
}
